package com.velvalia.aicloud_speech_transcriber.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.DBManager;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecordLocalDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentence;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentenceList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.common.util.AppContext;
import app.core.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class EditRecordActivityTest {
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A saved local record (2 s of PCM, two sentences) opens in the editor; an edit in the second sentence is saved to the database. */
    @Test
    public void opensLocalRecordAndSavesEditedText() throws Exception {
        Context ctx = AppContext.Companion.getInstance().getContext();
        DBManager.getInstance().init(ctx);
        long ts = System.currentTimeMillis();
        File pcm = new File(ctx.getFilesDir(), ts + ".pcm");
        try (FileOutputStream out = new FileOutputStream(pcm)) {
            out.write(new byte[64000]);
        }
        String wav = StoragePaths.INSTANCE.getAudioDir(ctx) + ts + ".wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav), new ShadowMediaPlayer.MediaInfo(2000, 0));
        AsrRecord r = new AsrRecord();
        r.setTitle("会议");
        r.setDuration(2000L);
        r.setDateTimestamp(ts);
        r.setFilePath(pcm.getAbsolutePath());
        r.setPenRecord(false);
        r.setAsrSentenceList(new AsrSentenceList(Arrays.asList(new AsrSentence(0L, 1000L, "今天开会。"), new AsrSentence(1000L, 2000L, "讨论预算。"))));
        long id = AsrRecordLocalDataSource.Companion.getInstance().save(r);

        EditRecordActivity a = Robolectric.buildActivity(EditRecordActivity.class,
                new Intent(ctx, EditRecordActivity.class).putExtra("id", id)).setup().get();
        EditText et = a.findViewById(R.id.et_content);
        waitFor(() -> et.length() > 0);
        assertEquals("今天开会。讨论预算。", et.getText().toString());
        waitFor(() -> new File(wav).length() == 64044);
        assertEquals(64044, new File(wav).length());

        et.getText().insert(7, "明年");
        a.findViewById(R.id.tv_save).performClick();
        waitFor(() -> {
            DBManager.getInstance().getAsrRecordDao().detachAll();
            return "讨论明年预算。".equals(DBManager.getInstance().getAsrRecordDao().load(id).getAsrSentenceList().getData().get(1).getContent());
        });
        DBManager.getInstance().getAsrRecordDao().detachAll();
        AsrRecord saved = DBManager.getInstance().getAsrRecordDao().load(id);
        assertEquals("今天开会。", saved.getAsrSentenceList().getData().get(0).getContent());
        assertEquals("讨论明年预算。", saved.getAsrSentenceList().getData().get(1).getContent());
    }
}
