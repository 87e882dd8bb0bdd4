/*
 * Any emitted value, true, false or null, starts ObserveRecordingCoroutine on the IO dispatcher in
 * GlobalScope and then finishes AudioRecorderActivity.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;
import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class AudioRecorderFinishObserver<T> implements Observer<Boolean> {
    public final AudioRecorderActivity activity;

    public AudioRecorderFinishObserver(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean it) {
        // launch returns immediately, so the activity finishes without waiting, and finishing it
        // does not cancel this GlobalScope job.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> { new ObserveRecordingCoroutine(this).run(); return Unit.INSTANCE; });
        this.activity.finish();
    }
}
