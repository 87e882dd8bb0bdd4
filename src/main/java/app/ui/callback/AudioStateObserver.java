/*
 * Forwards each RecorderState emitted by the view model to
 * AudioRecorderActivity.onRecorderStateChanged for the activity given at construction.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;

import app.viewmodel.AsrRecordsViewModel;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class AudioStateObserver<T> implements Observer<AsrRecordsViewModel.RecorderState> {
    public final AudioRecorderActivity activity;

    @Override
    public final void onChanged(AsrRecordsViewModel.RecorderState it) {
        AudioRecorderActivity recorderActivity = this.activity;
        // A null state throws here, before the activity is called.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        AudioRecorderActivity.onRecorderStateChanged(recorderActivity, it);
    }

    public AudioStateObserver(AudioRecorderActivity activity) {
        this.activity = activity;
    }
}
