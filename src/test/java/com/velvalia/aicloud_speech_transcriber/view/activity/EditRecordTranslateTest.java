package com.velvalia.aicloud_speech_transcriber.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.DBManager;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecordLocalDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentence;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentenceList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.common.util.AppContext;
import app.dialog.MTLangDialog;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EditRecordTranslateTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start(18080);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Translate, Chinese to English: the server's translation of each sentence shows in a second column and is kept with the record. */
    @Test
    public void translatesRecordIntoSecondColumn() throws Exception {
        Context ctx = AppContext.Companion.getInstance().getContext();
        DBManager.getInstance().init(ctx);
        AsrRecord r = new AsrRecord();
        r.setTitle("会议");
        r.setDuration(2000L);
        r.setDateTimestamp(System.currentTimeMillis());
        r.setFilePath(ctx.getFilesDir() + "/none.pcm");
        r.setPenRecord(false);
        r.setAsrSentenceList(new AsrSentenceList(Arrays.asList(new AsrSentence(0L, 1000L, "今天天气很好。"), new AsrSentence(1000L, 2000L, "谢谢我们。"))));
        long id = AsrRecordLocalDataSource.Companion.getInstance().save(r);
        EditRecordActivity a = Robolectric.buildActivity(EditRecordActivity.class,
                new Intent(ctx, EditRecordActivity.class).putExtra("id", id)).setup().get();
        waitFor(() -> ((TextView) a.findViewById(R.id.et_content)).length() > 0);

        a.findViewById(R.id.tv_edit_translate).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MTLangDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_tv_confirm).performClick();
        TextView mt = a.findViewById(R.id.tv_content_mt_result);
        waitFor(() -> mt.length() > 0);
        assertEquals("[en] today weather very good。\n[en] thank you we。\n", mt.getText().toString());
        assertEquals("今天天气很好。\n谢谢我们。\n", ((TextView) a.findViewById(R.id.tv_content_mt)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_mt).getVisibility());
        waitFor(() -> {
            DBManager.getInstance().getAsrRecordDao().detachAll();
            return DBManager.getInstance().getAsrRecordDao().load(id).getAsrSentenceList().getData().get(1).getMtResult() != null;
        });
        AsrRecord saved = DBManager.getInstance().getAsrRecordDao().load(id);
        assertEquals("[en] thank you we。", saved.getAsrSentenceList().getData().get(1).getMtResult());
        assertEquals(1, saved.getMtStatus());
    }
}
