package com.velvalia.aicloud_speech_transcriber.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.view.fragment.AsrRecordListFragmentTest;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.common.util.AppContext;

public class RecordListSearchActivityTest extends WithBackend {
    @Before
    public void fresh() throws Exception {
        // Reuses the record-list test's reset, so settings, login and the record store start
        // empty.
        new AsrRecordListFragmentTest().fresh();
    }

    @Test
    public void historySearchIconOpensSearchThatFindsARecordByTitle() throws Exception {
        login("13800000102");
        Context ctx = AppContext.Companion.getInstance().getContext();
        AsrRecordListFragmentTest.saveRecord(ctx, "产品评审会议", "需求评审");
        AsrRecordListFragmentTest.saveRecord(ctx, "面试记录", "候选人");
        FragmentActivity host = AsrRecordListFragmentTest.history();
        host.findViewById(R.id.iv_search).performClick();
        assertEquals(RecordListSearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The started intent is only recorded, so the search screen is built here directly.
        RecordListSearchActivity search = Robolectric.buildActivity(RecordListSearchActivity.class).setup().get();
        SearchView sv = search.findViewById(R.id.sv_record_list);
        RecyclerView rv = search.findViewById(R.id.rv_record_list);
        assertTrue(search.findViewById(R.id.search_src_text).isShown());
        // A one-character query leaves the list hidden.
        sv.setQuery("评", false);
        // Each query is searched only after the typing pause, so every setQuery is followed by
        // pause().
        pause();
        assertEquals(View.GONE, rv.getVisibility());
        sv.setQuery("评审", false);
        pause();
        waitFor(() -> rv.getVisibility() == View.VISIBLE && rv.getChildCount() == 1);
        assertEquals(1, rv.getChildCount());
        assertEquals("产品评审会议", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // A query that matches no title shows the empty view with the no-data tip.
        sv.setQuery("没有这个标题", false);
        pause();
        waitFor(() -> search.findViewById(R.id.cl_empty_view_container).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.findViewById(R.id.cl_empty_view_container).getVisibility());
        assertEquals(search.getString(R.string.search_file_no_data), ((TextView) search.findViewById(R.id.tv_no_data_tip)).getText().toString());
    }

    /** Lets the search's typing pause (1 s) pass. */
    static void pause() {
        // The 1 s pause plus a 100 ms margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }
}
