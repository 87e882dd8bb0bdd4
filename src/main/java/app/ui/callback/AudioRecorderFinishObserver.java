package app.ui.callback;

import androidx.lifecycle.Observer;
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;

/**
 * Observer for the recorder's finish signal. It launches a coroutine and then closes the activity.
 */
public final class AudioRecorderFinishObserver<T> implements Observer<Boolean> {
    public final AudioRecorderActivity activity;

    public AudioRecorderFinishObserver(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean it) {
        l.b.l_2.b(l.b.Oa.a, l.b.ua.c(), null, new ObserveRecordingCoroutine(this, null), 2, null);
        // The activity finishes right after the coroutine is launched, without waiting for it.
        this.activity.finish();
    }
}
