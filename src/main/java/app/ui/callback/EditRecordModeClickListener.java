/*
 * Click listener that switches the edit-record activity to mode 1 on any click, no matter which
 * view was clicked or what mode is current.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

public final class EditRecordModeClickListener implements android.view.View.OnClickListener {
    public final EditRecordActivity activity;

    public EditRecordModeClickListener(EditRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        EditRecordActivity.switchMode(this.activity, 1);
    }
}
