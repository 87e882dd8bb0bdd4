/*
 * Reacts to every emission of a Boolean LiveData by calling onFlagChanged on the activity. The
 * emitted value, whether true, false or null, is never read.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

import androidx.lifecycle.Observer;

public final class EditRecordBooleanObserver<T> implements Observer<Boolean> {
    public final EditRecordActivity activity;

    public EditRecordBooleanObserver(EditRecordActivity editRecordActivity) {

        this.activity = editRecordActivity;

    }

    @Override
    public final void onChanged(Boolean it) {
        EditRecordActivity.onFlagChanged(this.activity);
    }
}
