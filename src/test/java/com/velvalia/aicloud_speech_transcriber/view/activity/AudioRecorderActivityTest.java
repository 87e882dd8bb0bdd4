package com.velvalia.aicloud_speech_transcriber.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.DBManager;
import com.velvalia.aicloud_speech_transcriber.model.audio.AudioRecordService;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.model.db.greendao.AsrRecordDao;
import com.velvalia.aicloud_speech_transcriber.view.fragment.AsrRecordListFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import app.core.RecorderTimer;
import stubs.speech.Microphone;

public class AudioRecorderActivityTest extends WithBackend {
    @Before
    public void fresh() throws Exception {
        new AsrRecordListFragmentTest().fresh();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
    }

    /** Speech for the microphone: espeak-ng's WAV, or (without it) three vowel-like bursts written here. */
    static File speech(String text) throws Exception {
        File wav = File.createTempFile("speech", ".wav");
        try {
            if (new ProcessBuilder("espeak-ng", "-w", wav.getPath(), text).start().waitFor() == 0 && wav.length() > 44) return wav;
        } catch (java.io.IOException ignored) {
        }
        byte[] pcm = new byte[16000 * 2 * 3];
        for (int i = 0; i < pcm.length / 2; i++) {
            int v = i % 16000 < 9000 ? (int) (6000 * Math.sin(2 * Math.PI * (150 + text.length()) * i / 16000)) : 0;
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        return writeWav(wav, pcm, 16000);
    }

    static int readInt(File f, int at) throws Exception {
        try (RandomAccessFile r = new RandomAccessFile(f, "r")) {
            r.seek(at);
            return r.readInt();
        }
    }

    /** The length of the first utterance as the live text gives it (s). */
    static double spoken(TextView t) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("时长(\\d+\\.\\d)秒").matcher(t.getText());
        return m.find() ? Double.parseDouble(m.group(1)) : 0;
    }

    /** Starts recording on rec while the mic hears text spoken, until the live text gives its first utterance; its length (s). */
    static double hear(AudioRecorderActivity rec, String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioRecordService.class),
                Robolectric.buildService(AudioRecordService.class).create().get().onBind(null));
        File wav = speech(text);
        double seconds = (wav.length() - 44) / 2.0 / Integer.reverseBytes(readInt(wav, 24));
        Microphone.play(wav);
        rec.findViewById(R.id.iv_recorder).performClick();
        TextView content = rec.findViewById(R.id.tv_content);
        for (int i = 0; i < 4; i++) waitFor(() -> spoken(content) > seconds - 1.2);
        return seconds;
    }

    /** The recording time counts each running stretch once: a second stop, or one after a reset, adds nothing. */
    @Test
    public void recordTimeCountsEachStretchOnce() throws Exception {
        RecorderTimer timer = new RecorderTimer();
        timer.startTimer(time -> { });
        Thread.sleep(100);
        timer.stopTimer();
        long total = timer.getTotalRecordTime();
        Thread.sleep(100);
        timer.stopTimer();
        assertEquals(total, timer.getTotalRecordTime());
        timer.reset();
        timer.stopTimer();
        assertEquals(0, timer.getTotalRecordTime());
    }

    /** The recording service's pause action pauses: it leaves the foreground and starts no recording. */
    @Test
    public void pauseActionLeavesTheForeground() {
        ServiceController<AudioRecordService> service = Robolectric.buildService(AudioRecordService.class,
                new Intent(AudioRecordService.ACTION_PAUSE_RECORDING)).create().startCommand(0, 1);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    /** Records speech from the mic until live text shows, saves it with a title (an empty one is refused), finds it in History. */
    @Test
    public void liveTextFromTheMicSavedRecordTopsHistory() throws Exception {
        login("13800000103");
        AsrRecordListFragmentTest.saveRecord(RuntimeEnvironment.getApplication(), "更早的记录", "旧");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        main.findViewById(R.id.cv_real_time_recog).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        home.pause().stop();
        assertEquals(AudioRecorderActivity.class.getName(), next.getComponent().getClassName());
        AudioRecorderActivity rec = Robolectric.buildActivity(AudioRecorderActivity.class, next).setup().get();
        double seconds = hear(rec, "Good morning everyone, the meeting starts now.");
        TextView content = rec.findViewById(R.id.tv_content);
        String text = content.getText().toString();
        assertTrue(text, text.matches("(?s)第1段语音，时长\\d+\\.\\d秒，音量-\\d+分贝.*") && spoken(content) <= seconds);

        rec.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText title = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
        title.setText(" ");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals(rec.getString(R.string.content_value_can_not_be_null), ShadowToast.getTextOfLatestToast());
        title.setText("晨会 录音");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EditRecordActivity.class.getName(), shadowOf(rec).getNextStartedActivity().getComponent().getClassName());
        AsrRecord saved = DBManager.getInstance().getAsrRecordDao().queryBuilder().where(AsrRecordDao.Properties.Title.eq("晨会 录音")).unique();
        assertTrue(new File(saved.getFilePath()).length() > 32000);
        home.restart().resume();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        RecyclerView[] rv = new RecyclerView[1];
        waitFor(() -> (rv[0] = main.findViewById(R.id.recycler_view)) != null && rv[0].getChildCount() == 2);
        assertEquals("晨会 录音", ((TextView) rv[0].getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** 继续录音 on a saved record: what the mic hears next goes after its text, into the same record and PCM file. */
    @Test
    public void continueRecordingAppendsToTheRecord() throws Exception {
        login("13800000104");
        Robolectric.buildActivity(MainActivity.class).setup();
        EditRecordActivity edit = EditRecordActivityTest.open("周会", 2000, "今天开会。");
        long id = edit.getIntent().getLongExtra("id", -1L), records = DBManager.getInstance().getAsrRecordDao().count();
        edit.findViewById(R.id.rl_continue).performClick();
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(AudioRecorderActivity.class.getName(), next.getComponent().getClassName());
        AudioRecorderActivity rec = Robolectric.buildActivity(AudioRecorderActivity.class, next).setup().get();
        hear(rec, "We go on with the budget.");
        TextView content = rec.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString(), content.getText().toString().startsWith("今天开会。第1段语音"));

        rec.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("周会", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals(id, shadowOf(rec).getNextStartedActivity().getLongExtra("id", -1L));
        AsrRecordDao dao = DBManager.getInstance().getAsrRecordDao();
        waitFor(() -> {
            dao.detachAll();
            return dao.load(id).getAsrSentenceList().getData().size() > 1 && dao.load(id).getDuration() > 2000
                    && new File(dao.load(id).getFilePath()).length() > 64000;
        });
        AsrRecord saved = dao.load(id);
        assertEquals(records, dao.count());
        assertEquals("今天开会。", saved.getAsrSentenceList().getData().get(0).getContent());
        assertTrue(saved.getAsrSentenceList().getData().get(1).getContent().startsWith("第1段语音"));
        assertTrue(saved.getAsrSentenceList().getData().get(1).getStartTime() >= 2000);
        assertTrue(new File(saved.getFilePath()).length() > 64000);
    }
}
