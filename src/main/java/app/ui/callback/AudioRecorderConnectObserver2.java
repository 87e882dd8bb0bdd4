/*
 * Observes a Boolean LiveData for AudioRecorderActivity and reacts only when it emits true. It
 * then reads the view model's isPenConnect value and shows a network-check toast in both cases.
 * When the pen is connected, it also starts ConnectCheckCoroutine on the IO dispatcher in
 * GlobalScope and finishes the activity.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;
import app.common.util.ToastUtils;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class AudioRecorderConnectObserver2<T> implements Observer<Boolean> {
    public final AudioRecorderActivity activity;

    public AudioRecorderConnectObserver2(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // False values are ignored entirely.
        if (it) {
            Object value = AudioRecorderActivity.getAudioRecorderViewModel(this.activity).isPenConnect().getValue();
            // A null isPenConnect value throws a NullPointerException instead of being treated as
            // disconnected.
            if (value != null) {
                Intrinsics.checkExpressionValueIsNotNull(value, "audioRecorderViewModel.isPenConnect.value!!");
                if (((Boolean) value).booleanValue()) {
                    ToastUtils.showShort(this.activity, R.string.please_check_network);
                    // launch returns at once, so finish below does not wait for the coroutine, and
                    // because it runs in GlobalScope, finishing the activity does not cancel it.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> { new ConnectCheckCoroutine(this).run(); return Unit.INSTANCE; });
                    this.activity.finish();
                } else {
                    ToastUtils.showShort(this.activity, R.string.please_check_network);
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
