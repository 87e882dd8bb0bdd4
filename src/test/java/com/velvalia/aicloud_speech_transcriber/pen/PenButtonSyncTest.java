package com.velvalia.aicloud_speech_transcriber.pen;

import static org.junit.Assert.assertTrue;

import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.DBManager;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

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
}
