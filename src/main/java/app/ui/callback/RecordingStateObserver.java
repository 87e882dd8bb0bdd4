/*
 * Reacts to each recording-state change by asking AudioRecorderActivity to update its recording
 * state. The emitted Boolean itself is not passed on.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;

public final class RecordingStateObserver<T> implements Observer<Boolean> {
    public final AudioRecorderActivity activity;

    @Override
    public final void onChanged(Boolean it) {
        AudioRecorderActivity.updateRecordingState(activity);
    }

    public RecordingStateObserver(AudioRecorderActivity activity) {
        this.activity = activity;
    }
}
