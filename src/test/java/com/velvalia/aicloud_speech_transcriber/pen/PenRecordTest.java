package com.velvalia.aicloud_speech_transcriber.pen;

import static org.junit.Assert.assertEquals;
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
import com.velvalia.aicloud_speech_transcriber.model.audio.AudioRecordService;
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.pen.sync.PenFileSaver;
import stubs.pen.StandInPen;

/** Behind the licence check: the pen's button starts a recording, the recorder shows live text from the pen's audio, the button stops it, and the synced recording is saved to History. */
public class PenRecordTest extends WithBackend {
    /** The recorder's permissions granted and its recording service bound. */
    static void recorderReady() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioRecordService.class),
                Robolectric.buildService(AudioRecordService.class).create().get().onBind(null));
    }

    /** 3 s of silence, then 1.5 s of a 330 Hz tone. */
    static short[] tone() {
        short[] tone = new short[16000 * 9 / 2];
        for (int i = 48000; i < tone.length; i++) tone[i] = (short) (8000 * Math.sin(2 * Math.PI * 330 * i / 16000.0));
        return tone;
    }

    @Test
    public void penButtonRecordingShowsLiveTextAndIsSaved() throws Exception {
        new PenSyncTest().linkAndLogin();
        recorderReady();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        StandInPen.pen.heard = tone();

        StandInPen.pen.pressRecord();
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(main).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(AudioRecorderActivity.class.getName())) next[0] = i;
            return next[0] != null;
        });
        home.pause().stop();
        assertTrue(next[0].getBooleanExtra("pen_start", false));
        AudioRecorderActivity rec = Robolectric.buildActivity(AudioRecorderActivity.class, next[0]).setup().get();
        TextView content = rec.findViewById(R.id.tv_content);
        for (int i = 0; i < 4; i++) waitFor(() -> rec.viewModel.transResult.getValue() != null && rec.viewModel.transResult.getValue().confirmed.contains("赫兹"));
        String text = content.getText().toString();
        Matcher m = Pattern.compile("第1段语音，时长(\\d\\.\\d)秒.*音调约(\\d+)赫兹").matcher(text);
        assertTrue(text, m.find() && Math.abs(Double.parseDouble(m.group(1)) - 1.5) < 0.25 && Math.abs(Integer.parseInt(m.group(2)) - 330) < 40);

        String name = PenFileSaver.Companion.getInstance().getRecordingFileName(StandInPen.pen.store.live.sid, 1);
        StandInPen.pen.pressStop();
        waitFor(rec::isFinishing); // the pen's end closes the recorder and starts the sync
        assertTrue(rec.isFinishing());
        assertEquals(3, StandInPen.pen.store.files.size());
        PenButtonSyncTest.assertSaved(r -> r.getIsPenRecord() && r.getFilePath().endsWith(name));

        home.restart().resume();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        PenSyncTest.historyRows(main, 3);
    }

    /** The recorder's own start with the pen connected records on the pen (live text from its audio); its stop ends the pen's recording, which is synced into a pen record. */
    @Test
    public void recorderStartRecordsOnThePenAndItsStopSyncs() throws Exception {
        new PenSyncTest().linkAndLogin();
        recorderReady();
        StandInPen.pen.heard = tone();
        AudioRecorderActivity rec = Robolectric.buildActivity(AudioRecorderActivity.class).setup().get();
        waitFor(() -> Boolean.TRUE.equals(rec.viewModel.isPenConnected.getValue()));
        rec.findViewById(R.id.iv_recorder).performClick();
        for (int i = 0; i < 4; i++) waitFor(() -> rec.viewModel.transResult.getValue() != null && rec.viewModel.transResult.getValue().confirmed.contains("赫兹"));
        String text = ((TextView) rec.findViewById(R.id.tv_content)).getText().toString();
        Matcher m = Pattern.compile("音调约(\\d+)赫兹").matcher(text);
        assertTrue(text, m.find() && Math.abs(Integer.parseInt(m.group(1)) - 330) < 40);

        String name = PenFileSaver.Companion.getInstance().getRecordingFileName(StandInPen.pen.store.live.sid, 1);
        rec.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_confirm).performClick();
        waitFor(rec::isFinishing);
        assertTrue(rec.isFinishing());
        PenButtonSyncTest.assertSaved(r -> r.getIsPenRecord() && r.getFilePath().endsWith(name));
    }
}
