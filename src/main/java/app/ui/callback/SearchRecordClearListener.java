/*
 * Empties the record search box on click, then puts the screen into its empty-data state.
 */
package app.ui.callback;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordSearchActivity;

import org.jetbrains.annotations.Nullable;
import com.velvalia.aicloud_speech_transcriber.R;

/**
 * EditRecordSearchActivity 点击搜索框进行清空
 */
public final class SearchRecordClearListener implements View.OnClickListener {
    public final EditRecordSearchActivity activity;

    public SearchRecordClearListener(final EditRecordSearchActivity editRecordSearchActivity) {
        this.activity = editRecordSearchActivity;
    }

    @Override
    public void onClick(@Nullable final View view) {
        ((SearchView) this.activity.findViewById(R.id.sv_record_list)).setQuery("", false);
        // setQuery is called with false, so nothing is submitted; this call, not a search, sets
        // the empty state.
        EditRecordSearchActivity.setDataIsEmpty(this.activity);
    }
}
