/*
 * Click listener for the clear button on the recording search screen. It empties the search box
 * without submitting, removes all results from the adapter and hides the result views.
 */
package app.ui.callback;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.velvalia.aicloud_speech_transcriber.view.activity.RecordListSearchActivity;

import org.jetbrains.annotations.Nullable;
import com.velvalia.aicloud_speech_transcriber.R;


/**
 * 搜索录音页面 搜索清除按钮的点击监听
 */
public final class SearchClearClickListener implements View.OnClickListener {
    public final RecordListSearchActivity activity;

    public SearchClearClickListener(RecordListSearchActivity recordListSearchActivity) {
        this.activity = recordListSearchActivity;
    }

    @Override
    public void onClick(@Nullable View it) {
        ((SearchView) this.activity.findViewById(R.id.sv_record_list)).setQuery((CharSequence) "", false);
        this.activity.getRecordSearchAdapter().clearAll();
        RecordListSearchActivity.accessHideResultViews(this.activity);
    }
}
