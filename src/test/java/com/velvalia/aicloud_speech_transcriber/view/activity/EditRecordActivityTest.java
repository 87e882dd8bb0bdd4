package com.velvalia.aicloud_speech_transcriber.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.DBManager;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecordLocalDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentence;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentenceList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.common.util.AppContext;
import stubs.host.MediaFiles;

public class EditRecordActivityTest extends WithBackend {
    /**
     * Added to the timestamp, so records opened in the same millisecond still get distinct
     * timestamps and file names.
     */
    static int opened;

    /** Saves a local record of ms of silent PCM, the sentences spread evenly, and opens it in the editor. */
    static EditRecordActivity open(String title, long ms, String... sentences) throws Exception {
        Context ctx = AppContext.Companion.getInstance().getContext();
        DBManager.getInstance().init(ctx);
        // The timestamp names the PCM file and is the record's date; the editor derives its WAV
        // path from it.
        long ts = System.currentTimeMillis() + opened++;
        File pcm = new File(ctx.getFilesDir(), ts + ".pcm");
        // 32 bytes per ms is 16 kHz 16-bit mono; 2000 ms give 64000 bytes of silence. ms × 32 has
        // to fit an int.
        Files.write(pcm.toPath(), new byte[(int) ms * 32]);
        MediaFiles.install();
        List<AsrSentence> s = new ArrayList<>();
        // Sentence i spans ms·i/n to ms·(i+1)/n; with 2000 ms and two sentences, 0–1000 and
        // 1000–2000. Multiplying first keeps the integer division exact at the end.
        for (int i = 0; i < sentences.length; i++) s.add(new AsrSentence(ms * i / sentences.length, ms * (i + 1) / sentences.length, sentences[i]));
        AsrRecord r = new AsrRecord();
        r.setTitle(title);
        r.setDuration(ms);
        r.setDateTimestamp(ts);
        r.setFilePath(pcm.getAbsolutePath());
        r.setPenRecord(false);
        r.setAsrSentenceList(new AsrSentenceList(s));
        long id = AsrRecordLocalDataSource.Companion.getInstance().save(r);
        EditRecordActivity a = Robolectric.buildActivity(EditRecordActivity.class, new Intent(ctx, EditRecordActivity.class).putExtra("id", id)).setup().get();
        // The editor fills its text after a background load; the caller gets it only once the text
        // is present.
        waitFor(() -> ((TextView) a.findViewById(R.id.et_content)).length() > 0);
        return a;
    }

    /** A saved local record (2 s of PCM, two sentences) opens in the editor; an edit in the second sentence is saved to the database. */
    @Test
    public void opensLocalRecordAndSavesEditedText() throws Exception {
        EditRecordActivity a = open("会议", 2000, "今天开会。", "讨论预算。");
        long id = a.getIntent().getLongExtra("id", 0);
        EditText et = a.findViewById(R.id.et_content);
        assertEquals("今天开会。讨论预算。", et.getText().toString());
        File wav = new File(EditRecordActivity.getViewModel(a).getWavFilePath(EditRecordActivity.getViewModel(a).getCurrentRecord().getDateTimestamp()));
        // 64044 is the 64000 PCM bytes plus the 44-byte WAV header; the WAV is written in the
        // background.
        waitFor(() -> wav.length() == 64044);
        assertEquals(64044, wav.length());

        // Offset 7 is the 5 characters of the first sentence plus "讨论", so the insert lands in the
        // second sentence.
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
        EditRecordActivity a = open("会议", 5000, "今天开会。");
        a.findViewById(R.id.tv_title).performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_content)).setText("  ");
        d.findViewById(R.id.dialog_confirm).performClick();
        assertEquals(a.getString(R.string.content_value_can_not_be_null), ShadowToast.getTextOfLatestToast());
        assertEquals("会议", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) d.findViewById(R.id.dialog_content)).setText("预算会");
        d.findViewById(R.id.dialog_confirm).performClick();
        // Saving stores the new title; the reopened editor checks it.
        a.findViewById(R.id.tv_save).performClick();

        TextView now = a.findViewById(R.id.tv_current_audio_duration);
        // Play is clicked only once the player reports it is prepared.
        waitFor(() -> Boolean.TRUE.equals(EditRecordActivity.getViewModel(a).getPreparedData().getValue()));
        a.findViewById(R.id.btn_play).performClick();
        // Moves up to 10 s of looper time in 100 ms steps; the real sleep lets the player's own
        // thread advance.
        for (int i = 0; i < 100 && !"00:00:02".equals(now.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("00:00:02", now.getText().toString());
        // The second click pauses; 2 s later the time must still read 00:00:02.
        a.findViewById(R.id.btn_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00:02", now.getText().toString());
        SeekBar bar = a.findViewById(R.id.seek_bar);
        // Progress 4200 on this 5000 ms record should show as 00:00:04.
        bar.setProgress(4200);
        // setProgress alone does not end a touch; the seek is made by the listener's
        // onStopTrackingTouch, so it is called directly.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor(() -> "00:00:04".equals(now.getText().toString()));
        assertEquals("00:00:04", now.getText().toString());
        a.finish();

        // The same intent carries the same id, so the editor reloads the record from the database.
        EditRecordActivity b = Robolectric.buildActivity(EditRecordActivity.class, a.getIntent()).setup().get();
        waitFor(() -> ((TextView) b.findViewById(R.id.et_content)).length() > 0);
        assertEquals("预算会", ((TextView) b.findViewById(R.id.tv_title)).getText().toString());
    }

    /** 1.5X picked from the speed sheet goes to the player and the label. */
    @Test
    public void choosesPlaybackSpeed() throws Exception {
        EditRecordActivity a = open("会议", 2000, "今天开会。");
        waitFor(() -> Boolean.TRUE.equals(EditRecordActivity.getViewModel(a).getPreparedData().getValue()));
        a.findViewById(R.id.tv_audio_speed).performClick();
        ListView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.lv_bottom_dialog_content);
        // The ListView is not laid out, so row 2, the 1.5X entry, is built through the adapter and
        // clicked.
        sheet.getAdapter().getView(2, null, sheet).findViewById(R.id.tv_item_content).performClick();
        assertEquals("1.5X", ((TextView) a.findViewById(R.id.tv_audio_speed)).getText().toString());
        assertEquals(1.5f, EditRecordActivity.getPlayer(a).getSpeed(0f), 0f);
    }
}
