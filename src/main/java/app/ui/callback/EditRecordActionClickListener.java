/*
 * Click handler that ignores the clicked view and forwards to
 * EditRecordActivity.onEditRecordActionClick with the held activity.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

public final class EditRecordActionClickListener implements View.OnClickListener {
    public final EditRecordActivity activity;

    @Override
    public final void onClick(View it) {
        EditRecordActivity.onEditRecordActionClick(this.activity);
    }

    public EditRecordActionClickListener(EditRecordActivity activity) {
        this.activity = activity;
    }
}
