/*
 * Observer that forwards each emitted integer to the recording screen as its new record status.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;

public final class RecorderIntegerObserver<T> implements Observer<Integer> {

    public final AudioRecorderActivity activity;

    public RecorderIntegerObserver(AudioRecorderActivity audioRecorderActivity) {
        this.activity = audioRecorderActivity;
    }

    @Override
    public final void onChanged(Integer it) {
        AudioRecorderActivity audioRecorderActivity = this.activity;
        // The value is unboxed here, so a null emission throws NullPointerException before any
        // status is set.
        AudioRecorderActivity.setRecordStatus(audioRecorderActivity, it.intValue());
    }
}
