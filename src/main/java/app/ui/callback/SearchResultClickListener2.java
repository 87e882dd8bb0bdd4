/*
 * Bound to one SearchResult at construction; a click passes that same result to
 * EditRecordActivity.showSearchResult, so each clickable result needs its own instance.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.SearchResult;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

public final class SearchResultClickListener2 implements View.OnClickListener {
    public final EditRecordActivity activity;
    public final SearchResult result;

    public SearchResultClickListener2(EditRecordActivity activity, SearchResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void onClick(View view) {
        EditRecordActivity.showSearchResult(this.activity, result);
    }
}
