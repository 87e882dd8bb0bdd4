/*
 * Keyboard callback for the edit-record screen. When the soft keyboard shows, it notifies the
 * activity and then adjusts the edit area; a hide does nothing.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

import app.core.SoftKeyboardWatcher.KeyboardHeightCallback;

public final class EditRecordCallback implements KeyboardHeightCallback {
    @Override
    public void onKeyboardShow(int height) {
        // The notify step runs first, then the adjustment, and the reported height is passed to
        // neither.
        EditRecordActivity.onKeyboardShown(this.activity);
        EditRecordActivity.adjustEditArea(this.activity);
    }

    @Override
    public void onKeyboardHide(int height) {
    }

    public EditRecordCallback(EditRecordActivity activity) {
        this.activity = activity;
    }

    public final EditRecordActivity activity;
}
