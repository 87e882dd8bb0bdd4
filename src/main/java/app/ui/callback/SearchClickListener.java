/*
 * Click handler on the order search screen that clears the search query and asks the activity to
 * show its not-found state.
 */
package app.ui.callback;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioSearchActivity;

import org.jetbrains.annotations.Nullable;
import com.velvalia.aicloud_speech_transcriber.R;

public final class SearchClickListener implements View.OnClickListener {

    public final MySyleRioSearchActivity activity;

    public SearchClickListener(MySyleRioSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@Nullable View v) {
        SearchView searchView = (SearchView) activity.findViewById(R.id.sv_order);
        // Passing false clears the text without submitting, so no search runs for the empty query.
        searchView.setQuery("", false);
        MySyleRioSearchActivity.callSetDataNotFound(activity);
    }
}
