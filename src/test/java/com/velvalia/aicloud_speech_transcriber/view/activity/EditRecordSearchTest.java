package com.velvalia.aicloud_speech_transcriber.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.common.util.AppContext;

@RunWith(RobolectricTestRunner.class)
public class EditRecordSearchTest {
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Search in the text: a hit in the second sentence, picked from the list, selects that word in the editor. */
    @Test
    public void searchHitSelectsItsWord() throws Exception {
        Context ctx = AppContext.Companion.getInstance().getContext();
        DBManager.getInstance().init(ctx);
        AsrRecord r = new AsrRecord();
        r.setTitle("会议");
        r.setDuration(2000L);
        r.setDateTimestamp(System.currentTimeMillis());
        r.setFilePath(ctx.getFilesDir() + "/none.pcm");
        r.setPenRecord(false);
        r.setAsrSentenceList(new AsrSentenceList(Arrays.asList(new AsrSentence(0L, 1000L, "今天开会。"), new AsrSentence(1000L, 2000L, "讨论明年预算。"))));
        long id = AsrRecordLocalDataSource.Companion.getInstance().save(r);
        EditRecordActivity a = Robolectric.buildActivity(EditRecordActivity.class,
                new Intent(ctx, EditRecordActivity.class).putExtra("id", id)).setup().get();
        EditText et = a.findViewById(R.id.et_content);
        waitFor(() -> et.length() > 0);

        a.findViewById(R.id.tv_edit_search).performClick();
        Intent search = shadowOf(a).getNextStartedActivityForResult().intent;
        EditRecordSearchActivity s = Robolectric.buildActivity(EditRecordSearchActivity.class, search).setup().get();
        ((SearchView) s.findViewById(R.id.sv_record_list)).setQuery("预算", true);
        RecyclerView list = s.findViewById(R.id.rv_record_edit);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());

        shadowOf(a).receiveResult(search, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        assertEquals(9, et.getSelectionStart());
        assertEquals(11, et.getSelectionEnd());
        assertEquals("预算", et.getText().subSequence(et.getSelectionStart(), et.getSelectionEnd()).toString());
    }
}
