package app.ui.callback;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;

import org.jetbrains.annotations.Nullable;

import app.core.main.ResourceIds;
import c.v.ea;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors an integer upload progress onto the circular bar and the percent label.
 */
public final class CreateOrderProgressObserver implements ea<Integer> {
    public final CreateOrderActivity activity;

    @Override
    public void onChanged(@Nullable Integer it) {
        // Null emissions are ignored and leave the last shown progress in place.
        if (it != null) {
            ProgressBar progressBar = (ProgressBar)this.activity.findViewById(ResourceIds.id.progress_circular);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress_circular");
            progressBar.setProgress(it.intValue());
            TextView percentView = (TextView)this.activity.findViewById(ResourceIds.id.tv_percent);
            // For example, 42 shows as "42%".
            percentView.setText(String.valueOf(it.intValue()) + "%");
        }

    }

    public CreateOrderProgressObserver(CreateOrderActivity activity) {
        this.activity = activity;
    }
}
