/*
 * Mirrors upload progress values from observed LiveData into the create-order screen. It sets the
 * circular progress bar to the value and the percent label to the same number followed by "%", so
 * an update of 42 shows progress 42 and the text "42%". Null updates are skipped.
 */
package app.ui.callback;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;

import org.jetbrains.annotations.Nullable;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import com.velvalia.aicloud_speech_transcriber.R;

public final class CreateOrderProgressObserver implements Observer<Integer> {
    public final CreateOrderActivity activity;

    @Override
    public void onChanged(@Nullable Integer it) {
        if (it != null) {
            ProgressBar progressBar = (ProgressBar)this.activity.findViewById(R.id.progress_circular);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress_circular");
            progressBar.setProgress(it.intValue());
            TextView percentView = (TextView)this.activity.findViewById(R.id.tv_percent);
            percentView.setText(String.valueOf(it.intValue()) + "%");
        }

    }

    public CreateOrderProgressObserver(CreateOrderActivity activity) {
        this.activity = activity;
    }
}
