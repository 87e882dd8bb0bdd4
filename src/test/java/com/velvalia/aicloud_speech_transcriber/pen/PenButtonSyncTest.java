package com.velvalia.aicloud_speech_transcriber.pen;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;

import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.DBManager;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import app.pen.sync.PenFileSaver;
import stubs.pen.StandInPen;

/** Behind the licence check: the pen's button ends a recording while Home shows; Home syncs the new file and it becomes a record. */
public class PenButtonSyncTest extends WithBackend {
    @Test
    public void penButtonStopOnHomeSyncsTheNewRecording() throws Exception {
        new PenSyncTest().linkAndLogin();
        PenSyncTest.connectOnHome();
        PenSyncTest.waitForRecords(2);
        StandInPen.pen.heard = new short[16000];
        StandInPen.pen.pressRecord();
        Thread.sleep(1500);
        StandInPen.pen.pressStop();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        BooleanSupplier saved = () -> DBManager.getInstance().getAsrRecordDao().loadAll().stream().anyMatch(r -> r.getTitle().startsWith(today));
        for (int i = 0; i < 10 && !saved.getAsBoolean(); i++) waitFor(saved);
        assertTrue(saved.getAsBoolean());
    }

    /** A reminder (scene 5) ended by the pen's button while the app is in the background: Home's model copies it as PCM (PenRemindSyncWork) and it becomes a pen record. */
    @Test
    public void penButtonStopOfAReminderSyncsItAsPcm() throws Exception {
        new PenSyncTest().linkAndLogin();
        Activity main = PenSyncTest.connectOnHome().requireActivity();
        PenSyncTest.waitForRecords(2);
        waitFor(() -> PenSyncTest.state().isFinished());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        StandInPen.pen.store.scene = 5;
        StandInPen.pen.heard = new short[16000];
        StandInPen.pen.pressRecord();
        Thread.sleep(1500);
        StandInPen.pen.pressStop();
        String name = PenFileSaver.Companion.getInstance().getRemindFileName(StandInPen.pen.store.live.sid);
        BooleanSupplier saved = () -> DBManager.getInstance().getAsrRecordDao().loadAll().stream().anyMatch(r -> r.getIsPenRecord() && r.getFilePath().endsWith(name));
        for (int i = 0; i < 10 && !saved.getAsBoolean(); i++) waitFor(saved);
        assertTrue(saved.getAsBoolean());
    }
}
