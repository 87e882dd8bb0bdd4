package com.velvalia.aicloud_speech_transcriber.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.DBManager;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecordLocalDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentence;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentenceList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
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

    /** A new title survives reopening (an empty one is refused); play moves the time, pause stops it, a seek sets it. */
    @Test
    public void renamesAndPlays() throws Exception {
        Context ctx = AppContext.Companion.getInstance().getContext();
        DBManager.getInstance().init(ctx);
        long ts = System.currentTimeMillis() + 1;
        File pcm = new File(ctx.getFilesDir(), ts + ".pcm");
        try (FileOutputStream out = new FileOutputStream(pcm)) {
            out.write(new byte[160000]);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StoragePaths.INSTANCE.getAudioDir(ctx) + ts + ".wav"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        AsrRecord r = new AsrRecord();
        r.setTitle("会议");
        r.setDuration(5000L);
        r.setDateTimestamp(ts);
        r.setFilePath(pcm.getAbsolutePath());
        r.setPenRecord(false);
        r.setAsrSentenceList(new AsrSentenceList(Arrays.asList(new AsrSentence(0L, 5000L, "今天开会。"))));
        long id = AsrRecordLocalDataSource.Companion.getInstance().save(r);
        Intent open = new Intent(ctx, EditRecordActivity.class).putExtra("id", id);
        EditRecordActivity a = Robolectric.buildActivity(EditRecordActivity.class, open).setup().get();
        waitFor(() -> ((TextView) a.findViewById(R.id.et_content)).length() > 0);

        a.findViewById(R.id.tv_title).performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_content)).setText("  ");
        d.findViewById(R.id.dialog_confirm).performClick();
        assertEquals(ctx.getString(R.string.content_value_can_not_be_null), ShadowToast.getTextOfLatestToast());
        assertEquals("会议", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) d.findViewById(R.id.dialog_content)).setText("预算会");
        d.findViewById(R.id.dialog_confirm).performClick();
        a.findViewById(R.id.tv_save).performClick();

        TextView now = a.findViewById(R.id.tv_current_audio_duration);
        waitFor(() -> Boolean.TRUE.equals(EditRecordActivity.getViewModel(a).getPreparedData().getValue()));
        a.findViewById(R.id.btn_play).performClick();
        for (int i = 0; i < 100 && !"00:00:02".equals(now.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("00:00:02", now.getText().toString());
        a.findViewById(R.id.btn_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00:02", now.getText().toString());
        SeekBar bar = a.findViewById(R.id.seek_bar);
        bar.setProgress(4200);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor(() -> "00:00:04".equals(now.getText().toString()));
        assertEquals("00:00:04", now.getText().toString());
        a.finish();

        EditRecordActivity b = Robolectric.buildActivity(EditRecordActivity.class, open).setup().get();
        waitFor(() -> ((TextView) b.findViewById(R.id.et_content)).length() > 0);
        assertEquals("预算会", ((TextView) b.findViewById(R.id.tv_title)).getText().toString());
    }
}
