/*
 * Triggers the edit-record activity's saveRecord on click, using the activity captured when the
 * listener was created.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

public final class EditRecordSaveClickListener2 implements View.OnClickListener {
    public final EditRecordActivity activity;

    @Override
    public final void onClick(View it) {
        EditRecordActivity.saveRecord(this.activity);
    }

    public EditRecordSaveClickListener2(EditRecordActivity activity) {
        this.activity = activity;
    }
}
