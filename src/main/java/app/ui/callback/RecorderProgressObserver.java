/*
 * Observer that shows each emitted integer on the recording screen through the app's short toast
 * helper.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;

import app.common.util.ToastUtils;

public final class RecorderProgressObserver<T> implements Observer<Integer> {

    public final AudioRecorderActivity activity;

    public RecorderProgressObserver(AudioRecorderActivity audioRecorderActivity) {
        this.activity = audioRecorderActivity;
    }

    @Override
    public final void onChanged(Integer it) {
        AudioRecorderActivity audioRecorderActivity = this.activity;
        // The value is passed as an int, so a null emission fails at unboxing before any toast
        // appears.
        ToastUtils.showShort(audioRecorderActivity, it.intValue());
    }
}
