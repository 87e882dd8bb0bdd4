package com.velvalia.aicloud_speech_transcriber.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EditRecordSearchTest extends WithBackend {
    /** Search in the text (its field open at once): a hit in the second sentence, picked from the list, selects that word in the editor. */
    @Test
    public void searchHitSelectsItsWord() throws Exception {
        // "今天开会。" is 5 characters and "讨论明年" 4 more, so "预算" should be selected from 9 to 11.
        EditRecordActivity a = EditRecordActivityTest.open("会议", 2000, "今天开会。", "讨论明年预算。");
        EditText et = a.findViewById(R.id.et_content);

        a.findViewById(R.id.tv_edit_search).performClick();
        // The search screen is started for a result; its intent is needed again to deliver that
        // result.
        Intent search = shadowOf(a).getNextStartedActivityForResult().intent;
        EditRecordSearchActivity s = Robolectric.buildActivity(EditRecordSearchActivity.class, search).setup().get();
        // The search field is shown without first tapping the SearchView.
        assertTrue(s.findViewById(R.id.search_src_text).isShown());
        ((SearchView) s.findViewById(R.id.sv_record_list)).setQuery("预算", true);
        RecyclerView list = s.findViewById(R.id.rv_record_edit);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The list needs a layout pass before it has child views to click.
        layout(list);
        list.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());

        // Hands the search screen's result back to the editor, as the system would on return.
        shadowOf(a).receiveResult(search, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        assertEquals(9, et.getSelectionStart());
        assertEquals(11, et.getSelectionEnd());
        assertEquals("预算", et.getText().subSequence(et.getSelectionStart(), et.getSelectionEnd()).toString());
    }
}
