/*
 * On each Boolean change, refreshes the recorder activity's recording state on the calling thread.
 * It then launches AudioRecorderStateLambda with the same value as a coroutine in GlobalScope on
 * the IO dispatcher.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;

import androidx.lifecycle.Observer;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineStart;

public final class AudioRecorderStateObserver2<T> implements Observer<Boolean> {

    public final AudioRecorderActivity activity;

    public AudioRecorderStateObserver2(final AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean it) {
        AudioRecorderActivity.updateRecordingState(activity);
        // The launched job is not awaited, so onChanged returns before the lambda body runs.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, c) -> new AudioRecorderStateLambda(this, it).invoke(c));
    }
}
