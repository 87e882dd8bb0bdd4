/*
 * Saves the record being edited when the save view is clicked. The current record is read from the
 * activity's view model at click time, not when the listener is created, so it reflects the view
 * model's state at the moment of the click.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

public final class EditRecordSaveClickListener implements View.OnClickListener {
    public final EditRecordActivity activity;

    public EditRecordSaveClickListener(EditRecordActivity editRecordActivity) {
        this.activity = editRecordActivity;
    }

    @Override
    public final void onClick(View v) {
        AsrRecord currentRecord = EditRecordActivity.getViewModel(activity).getCurrentRecord();
        EditRecordActivity.saveRecord(activity, currentRecord);
    }
}
