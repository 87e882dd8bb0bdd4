/*
 * Observer that tells the recording screen to start recording on every emission; the emitted value
 * is never read, so even a null value triggers a start.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;

public final class RecorderStartObserver<T> implements Observer<Integer> {

    public final AudioRecorderActivity activity;

    public RecorderStartObserver(AudioRecorderActivity audioRecorderActivity) {
        this.activity = audioRecorderActivity;
    }

    @Override
    public final void onChanged(Integer it) {
        AudioRecorderActivity.startRecording(this.activity);
    }
}
