package com.velvalia.aicloud_speech_transcriber.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.DBManager;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentenceList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.dialog.MTLangDialog;
import app.home.fragment.OutRecordListFragmentTest;

public class EditRecordTranslateTest extends WithBackend {
    static final String MT = "[en] today weather very good。\n[en] thank you we。\n";

    /** Idles as waitFor does, moving the looper's clock too: the editor asks for the translation's status again 300 ms later. */
    static void waitWithClock(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Translate, Chinese to English (the dialog's default pair); returns the translation column. */
    static TextView translate(EditRecordActivity a) throws InterruptedException {
        a.findViewById(R.id.tv_edit_translate).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MTLangDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_confirm).performClick();
        TextView mt = a.findViewById(R.id.tv_content_mt_result);
        waitWithClock(() -> mt.length() > 0);
        assertEquals(MT, mt.getText().toString());
        assertEquals("今天天气很好。\n谢谢我们。\n", ((TextView) a.findViewById(R.id.tv_content_mt)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_mt).getVisibility());
        return mt;
    }

    /** A local record: the server's translation of each sentence shows in a second column and is kept with the record. */
    @Test
    public void translatesRecordIntoSecondColumn() throws Exception {
        EditRecordActivity a = EditRecordActivityTest.open("会议", 2000, "今天天气很好。", "谢谢我们。");
        long id = a.getIntent().getLongExtra("id", 0);
        translate(a);
        waitFor(() -> {
            DBManager.getInstance().getAsrRecordDao().detachAll();
            return DBManager.getInstance().getAsrRecordDao().load(id).getAsrSentenceList().getData().get(1).getMtResult() != null;
        });
        AsrRecord saved = DBManager.getInstance().getAsrRecordDao().load(id);
        assertEquals("[en] thank you we。", saved.getAsrSentenceList().getData().get(1).getMtResult());
        assertEquals(1, saved.getMtStatus());
    }

    /** Unsaved edits go to the search but not into the record: the translation saved afterwards keeps the stored text. */
    @Test
    public void searchKeepsUnsavedEditsOutOfTheRecord() throws Exception {
        EditRecordActivity a = EditRecordActivityTest.open("会议", 2000, "今天天气很好。", "谢谢我们。");
        long id = a.getIntent().getLongExtra("id", 0);
        ((EditText) a.findViewById(R.id.et_content)).getText().insert(0, "嗯");
        a.findViewById(R.id.tv_edit_search).performClick();
        AsrSentenceList searched = (AsrSentenceList) shadowOf(a).getNextStartedActivityForResult().intent.getSerializableExtra("key_sentences");
        assertEquals("嗯今天天气很好。", searched.getData().get(0).getContent());
        translate(a);
        waitFor(() -> {
            DBManager.getInstance().getAsrRecordDao().detachAll();
            return DBManager.getInstance().getAsrRecordDao().load(id).getAsrSentenceList().getData().get(1).getMtResult() != null;
        });
        assertEquals("今天天气很好。", DBManager.getInstance().getAsrRecordDao().load(id).getAsrSentenceList().getData().get(0).getContent());
    }

    /** Tapping the second sentence in the source pane marks the second in the translation pane; a tap there marks back. */
    @Test
    public void tapInOnePaneMarksSentenceOfTheOther() throws Exception {
        EditRecordActivity a = EditRecordActivityTest.open("会议", 2000, "今天天气很好。", "谢谢我们。");
        TextView mt = translate(a);
        TextView src = a.findViewById(R.id.tv_content_mt);
        tap(src, src.getText().toString().indexOf('\n') + 1);
        assertEquals("[en] thank you we。", marked(mt));
        tap(mt, 0);
        assertEquals("今天天气很好。", marked(src));
    }

    /** A finger's tap on the pane holding tv, on the character at offset as tv's layout places it. */
    static void tap(TextView tv, int offset) {
        Layout l = tv.getLayout();
        int line = l.getLineForOffset(offset);
        float x = tv.getTotalPaddingLeft() + l.getPrimaryHorizontal(offset) + 1, y = tv.getTotalPaddingTop() + (l.getLineTop(line) + l.getLineBottom(line)) / 2f;
        View pane = (View) tv.getParent();
        long t = SystemClock.uptimeMillis();
        pane.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        pane.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of tv's one marked stretch. */
    static String marked(TextView tv) {
        SpannableString s = new SpannableString(tv.getText());
        ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        return s.subSequence(s.getSpanStart(spans[0]), s.getSpanEnd(spans[0])).toString();
    }

    /** A server record (a finished task opened by job_uid) is translated by its task on the server, which shows it on reopening. */
    @Test
    public void translatesServerRecordOnTheServer() throws Exception {
        login(newPhone());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EditRecordActivity.class)
                .putExtra("job_uid", OutRecordListFragmentTest.finishedTask("访谈.wav", "今天天气很好。谢谢我们。"));
        EditRecordActivity a = Robolectric.buildActivity(EditRecordActivity.class, open).setup().get();
        waitFor(() -> ((TextView) a.findViewById(R.id.et_content)).length() > 0);
        translate(a);
        a.finish();
        TextView mt = Robolectric.buildActivity(EditRecordActivity.class, open).setup().get().findViewById(R.id.tv_content_mt_result);
        waitFor(() -> mt.length() > 0);
        assertEquals(MT, mt.getText().toString());
    }
}
