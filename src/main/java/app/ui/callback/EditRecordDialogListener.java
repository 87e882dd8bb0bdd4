/*
 * Routes the two buttons of an EditRecordDialog back into EditRecordActivity. Confirm deletes the
 * record and cancel discards it, and in both cases the dialog is dismissed only after the activity
 * call returns.
 */
package app.ui.callback;

import app.ui.widget.EditRecordDialog;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

public final class EditRecordDialogListener implements EditRecordDialog.ClickListener {
    public EditRecordDialogListener(EditRecordActivity activity, EditRecordDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        EditRecordActivity.deleteRecord(this.activity);
        this.dialog.dismiss();
    }

    @Override
    public void onCancel() {
        EditRecordActivity.discardRecord(this.activity);
        this.dialog.dismiss();
    }

    public final EditRecordActivity activity;
    public final EditRecordDialog dialog;
}
