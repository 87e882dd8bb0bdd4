package com.velvalia.aicloud_speech_transcriber.pen;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;

import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.DBManager;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;

import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.home.fragment.HomeFragment;
import app.pen.sync.PenFileSaver;
import stubs.pen.StandInPen;

/** Behind the licence check: the pen's button ends a recording while Home shows; Home syncs the new file and it becomes a record. */
public class PenButtonSyncTest extends WithBackend {
    HomeFragment home;

    @Before
    public void connectOnHome() throws Exception {
        new PenSyncTest().linkAndLogin();
        home = PenSyncTest.connectOnHome();
        // The test starts only once two records are present.
        PenSyncTest.waitForRecords(2);
    }

    /** A second of sound recorded with the pen's button, pressed again 1.5 s later. */
    static void recordWithTheButton() throws InterruptedException {
        // 16000 samples of silence, one second at 16 kHz.
        StandInPen.pen.heard = new short[16000];
        StandInPen.pen.pressRecord();
        // Real time passes between the presses, so the pen sees a recording of about 1.5 s.
        Thread.sleep(1500);
        StandInPen.pen.pressStop();
    }

    /** Waits until a saved record satisfies found (the copy is transcribed first). */
    static void assertSaved(Predicate<AsrRecord> found) throws InterruptedException {
        BooleanSupplier saved = () -> DBManager.getInstance().getAsrRecordDao().loadAll().stream().anyMatch(found);
        // At most ten waitFor rounds, because transcription comes before the record is saved. The
        // loop stops as soon as one matches.
        for (int i = 0; i < 10 && !saved.getAsBoolean(); i++) waitFor(saved);
        assertTrue(saved.getAsBoolean());
    }

    @Test
    public void penButtonStopOnHomeSyncsTheNewRecording() throws Exception {
        recordWithTheButton();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("GMT+08:00")); // the pen's titles are dated in its time zone
        // The date is formatted in GMT+8, not the JVM's zone, so it matches the pen's title near
        // midnight.
        String today = day.format(new Date());
        assertSaved(r -> r.getTitle().startsWith(today));
    }

    /** A reminder (scene 5) ended by the pen's button while the app is in the background: Home's model copies it as PCM (PenRemindSyncWork) and it becomes a pen record. */
    @Test
    public void penButtonStopOfAReminderSyncsItAsPcm() throws Exception {
        Activity main = home.requireActivity();
        // Home's sync must be finished before the app goes to the background.
        waitFor(() -> PenSyncTest.state().isFinished());
        // Pause, then stop, as the platform orders them when an app leaves the foreground.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        // The recording then counts as a reminder, as the test's description has it.
        StandInPen.pen.store.scene = 5;
        recordWithTheButton();
        // The file name comes from the live session id, and the saved path must end with it.
        String name = PenFileSaver.Companion.getInstance().getRemindFileName(StandInPen.pen.store.live.sid);
        assertSaved(r -> r.getIsPenRecord() && r.getFilePath().endsWith(name));
    }
}
