/*
 * Click handler that forwards to EditRecordActivity.onEditRecordClick with the held activity,
 * ignoring which view was clicked.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

public final class EditRecordClickListener implements View.OnClickListener {
    public final EditRecordActivity activity;

    @Override
    public final void onClick(View it) {
        EditRecordActivity.onEditRecordClick(this.activity);
    }

    public EditRecordClickListener(EditRecordActivity activity) {
        this.activity = activity;
    }
}
