/*
 * Click listener bound to one SearchResult. Any click calls EditRecordActivity.onSearchResultClick
 * with that fixed result, ignoring which view was clicked.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.SearchResult;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

public final class SearchResultClickListener3 implements View.OnClickListener {

    public final EditRecordActivity activity;
    public final SearchResult result;

    @Override
    public final void onClick(View it) {
        EditRecordActivity.onSearchResultClick(activity,result);
    }

    public SearchResultClickListener3(EditRecordActivity activity, SearchResult result) {
        this.activity = activity;
        this.result = result;
    }
}
