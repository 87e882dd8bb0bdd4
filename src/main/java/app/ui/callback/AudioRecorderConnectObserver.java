/*
 * Shows a short toast on the recorder activity whenever the observed Boolean flag becomes true.
 * False values are ignored.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;

import androidx.lifecycle.Observer;
import app.common.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AudioRecorderConnectObserver<T> implements Observer<Boolean> {

    public final AudioRecorderActivity activity;

    public AudioRecorderConnectObserver(final AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean isMiss) {
        // A null value throws an exception here, before the flag is unboxed.
        Intrinsics.checkNotNullExpressionValue(isMiss, "it");
        if (isMiss) {
            ToastUtils.showShort(activity, com.velvalia.mtlangselector.R.string.connect_miss);
        }
    }
}
