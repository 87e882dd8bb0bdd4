/*
 * Maps the observed recording flag onto the recorder activity: true calls its started handler and
 * false calls its stopped handler.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;

import androidx.lifecycle.Observer;

public final class RecordingStateObserver2<T> implements Observer<Boolean> {
    @Override
    public final void onChanged(Boolean isRecording) {
        // The Boolean is unboxed here, so a null value throws NullPointerException instead of
        // reaching either handler.
        if (isRecording) {
            AudioRecorderActivity.onRecordingStarted(this.activity);
        } else {
            AudioRecorderActivity.onRecordingStopped(this.activity);
        }
    }

    public RecordingStateObserver2(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    public final AudioRecorderActivity activity;
}
