/*
 * Click listener that forwards every click to the edit-record activity's option handler, ignoring
 * which view was clicked.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

public final class EditRecordOptionClickListener implements android.view.View.OnClickListener {
    public final EditRecordActivity activity;

    public EditRecordOptionClickListener(EditRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        EditRecordActivity.onOptionClick(this.activity);
    }
}
