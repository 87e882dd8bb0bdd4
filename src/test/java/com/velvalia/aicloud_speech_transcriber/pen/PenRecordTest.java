package com.velvalia.aicloud_speech_transcriber.pen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.DBManager;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentence;
import com.velvalia.aicloud_speech_transcriber.model.audio.AudioRecordService;
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import app.pen.sync.PenFileSaver;
import stubs.pen.StandInPen;

/** Behind the licence check: the pen's button starts a recording, the recorder shows live text from the pen's audio, the button stops it, and the synced recording is saved to History. */
public class PenRecordTest extends WithBackend {
    /** The recorder's permissions granted and its recording service bound. */
    static void recorderReady() {
        // Granting the storage, phone-state and audio permissions up front keeps the recorder from
        // stopping at a permission request.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        // Robolectric binds a service only when the component is registered; without this, the
        // recorder's bindService never gets AudioRecordService's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioRecordService.class),
                Robolectric.buildService(AudioRecordService.class).create().get().onBind(null));
    }

    /** 3 s of silence, then 1.5 s of a 330 Hz tone. */
    static short[] tone() {
        // 16000 * 9 / 2 = 72000 samples, which is 4.5 s at 16 kHz. Samples 0 to 47999 (3 s) stay
        // 0, and the last 24000 (1.5 s) hold the tone at amplitude 8000.
        short[] tone = new short[16000 * 9 / 2];
        for (int i = 48000; i < tone.length; i++) tone[i] = (short) (8000 * Math.sin(2 * Math.PI * 330 * i / 16000.0));
        return tone;
    }

    /** The recorder opened with the pen linked, hearing heard, and its start pressed: it records on the pen. */
    static AudioRecorderActivity recordOnThePen(short[] heard) throws Exception {
        new PenSyncTest().linkAndLogin();
        recorderReady();
        StandInPen.pen.heard = heard;
        AudioRecorderActivity rec = Robolectric.buildActivity(AudioRecorderActivity.class).setup().get();
        // The start is pressed only after the view model reports the pen connected, so the click
        // records on the pen and not on the phone.
        waitFor(() -> Boolean.TRUE.equals(rec.viewModel.isPenConnected.getValue()));
        rec.findViewById(R.id.iv_recorder).performClick();
        return rec;
    }

    /** The save button and its stop dialog confirmed: the pen's recording ends and the recorder closes. */
    static void stopOnThePen(AudioRecorderActivity rec) throws InterruptedException {
        rec.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_confirm).performClick();
        waitFor(rec::isFinishing);
    }

    @Test
    public void penButtonRecordingShowsLiveTextAndIsSaved() throws Exception {
        new PenSyncTest().linkAndLogin();
        recorderReady();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        StandInPen.pen.heard = tone();

        StandInPen.pen.pressRecord();
        // This is a one-slot array so the lambda can store the intent it finds.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(main).getNextStartedActivity();
            // Other started activities are drained and skipped; only an intent for
            // AudioRecorderActivity is kept.
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(AudioRecorderActivity.class.getName())) next[0] = i;
            return next[0] != null;
        });
        // Home is paused and stopped as it would be under the recorder, and it is brought back
        // before History is checked.
        home.pause().stop();
        // The recorder's intent must carry pen_start=true.
        assertTrue(next[0].getBooleanExtra("pen_start", false));
        AudioRecorderActivity rec = Robolectric.buildActivity(AudioRecorderActivity.class, next[0]).setup().get();
        TextView content = rec.findViewById(R.id.tv_content);
        // Four waits in a row give a slow transcription more time than one. Each wait ends once
        // the confirmed text contains 赫兹.
        for (int i = 0; i < 4; i++) waitFor(() -> rec.viewModel.transResult.getValue() != null && rec.viewModel.transResult.getValue().confirmed.contains("赫兹"));
        String text = content.getText().toString();
        // The duration has one decimal and must be 1.5 ± 0.25 s (the tone's length). The pitch
        // must be 330 ± 40 Hz.
        Matcher m = Pattern.compile("第1段语音，时长(\\d\\.\\d)秒.*音调约(\\d+)赫兹").matcher(text);
        assertTrue(text, m.find() && Math.abs(Double.parseDouble(m.group(1)) - 1.5) < 0.25 && Math.abs(Integer.parseInt(m.group(2)) - 330) < 40);

        // The name is taken before the stop, while store.live still holds this session's sid.
        String name = PenFileSaver.Companion.getInstance().getRecordingFileName(StandInPen.pen.store.live.sid, 1);
        StandInPen.pen.pressStop();
        waitFor(rec::isFinishing); // the pen's end closes the recorder and starts the sync
        assertTrue(rec.isFinishing());
        // Three files: the pen's two earlier recordings plus this one.
        assertEquals(3, StandInPen.pen.store.files.size());
        PenButtonSyncTest.assertSaved(r -> r.getIsPenRecord() && r.getFilePath().endsWith(name));

        // Home is restarted and resumed so its History tab lists all three records.
        home.restart().resume();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        PenSyncTest.historyRows(main, 3);
    }

    /** The recorder's own start with the pen connected records on the pen (live text from its audio); its stop ends the pen's recording, which is synced into a pen record. */
    @Test
    public void recorderStartRecordsOnThePenAndItsStopSyncs() throws Exception {
        AudioRecorderActivity rec = recordOnThePen(tone());
        for (int i = 0; i < 4; i++) waitFor(() -> rec.viewModel.transResult.getValue() != null && rec.viewModel.transResult.getValue().confirmed.contains("赫兹"));
        String text = ((TextView) rec.findViewById(R.id.tv_content)).getText().toString();
        Matcher m = Pattern.compile("音调约(\\d+)赫兹").matcher(text);
        assertTrue(text, m.find() && Math.abs(Integer.parseInt(m.group(1)) - 330) < 40);

        String name = PenFileSaver.Companion.getInstance().getRecordingFileName(StandInPen.pen.store.live.sid, 1);
        stopOnThePen(rec);
        assertTrue(rec.isFinishing());
        PenButtonSyncTest.assertSaved(r -> r.getIsPenRecord() && r.getFilePath().endsWith(name));
    }

    /** Pause pauses the pen (no text meanwhile), resume goes on with the same pen session, and the stop (paused) syncs one pen record holding both parts. */
    @Test
    public void pauseAndResumeGoOnWithThePensRecording() throws Exception {
        // copyOf pads to 144000 samples (9 s) with zeros. From 16000 * 15 / 2 = 120000 (7.5 s),
        // the last 1.5 s hold a 550 Hz tone.
        short[] heard = Arrays.copyOf(tone(), 16000 * 9); // then 3 s of silence and 1.5 s of 550 Hz
        for (int i = 16000 * 15 / 2; i < heard.length; i++) heard[i] = (short) (8000 * Math.sin(2 * Math.PI * 550 * i / 16000.0));
        AudioRecorderActivity rec = recordOnThePen(heard);
        TextView content = rec.findViewById(R.id.tv_content);
        for (int i = 0; i < 4; i++) waitFor(() -> content.getText().toString().contains("赫兹"));
        long sid = StandInPen.pen.store.live.sid;

        rec.findViewById(R.id.iv_recorder).performClick();
        waitFor(() -> StandInPen.pen.store.live.paused);
        assertTrue(StandInPen.pen.store.live.paused);
        // The first second lets text already in flight land. For the 5 s after that, the text must
        // not change while paused.
        long settled = System.currentTimeMillis() + 1000, later = settled + 5000; // the pen's sound would reach the second tone's end
        waitFor(() -> System.currentTimeMillis() > settled);
        String paused = content.getText().toString();
        waitFor(() -> System.currentTimeMillis() > later);
        assertEquals(paused, content.getText().toString());

        rec.findViewById(R.id.iv_recorder).performClick();
        // (?s) lets . span line breaks. The pitches must fall in 300–369 Hz and then 510–589 Hz,
        // in that order.
        String both = "(?s).*音调约3[0-6]\\d赫兹.*音调约5[1-8]\\d赫兹.*";
        for (int i = 0; i < 4; i++) waitFor(() -> content.getText().toString().matches(both));
        String text = content.getText().toString();
        assertFalse(StandInPen.pen.store.live.paused);
        // The same sid shows that resume went on with the pen's session instead of starting a new
        // one.
        assertEquals(sid, StandInPen.pen.store.live.sid);
        assertTrue(text, text.startsWith(paused) && text.matches(both));

        rec.findViewById(R.id.iv_recorder).performClick(); // paused again, the save button still ends the pen's recording
        // The stop is pressed only once the pen is paused and the recorder's transcription has
        // ended.
        waitFor(() -> StandInPen.pen.store.live.paused && !rec.asrProcess());
        stopOnThePen(rec);
        String name = PenFileSaver.Companion.getInstance().getRecordingFileName(sid, 1);
        Predicate<AsrRecord> synced = r -> r.getIsPenRecord() && r.getFilePath().endsWith(name);
        PenButtonSyncTest.assertSaved(synced);
        // Still three files: the pause and resume did not split the session into two recordings.
        assertEquals(3, StandInPen.pen.store.files.size());
        List<AsrRecord> saved = DBManager.getInstance().getAsrRecordDao().loadAll().stream().filter(synced).collect(Collectors.toList());
        // Exactly one record holds both parts.
        assertEquals(1, saved.size());
        String sentences = saved.get(0).getAsrSentenceList().getData().stream().map(AsrSentence::getContent).collect(Collectors.joining());
        assertTrue(sentences, sentences.matches(both));
    }
}
