/*
 * Zero-argument function that builds a foreground color span from the recorder activity's
 * voice_view_blue color resource.
 */
package app.ui.callback;

import android.text.style.ForegroundColorSpan;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HighlightColorSpanProvider extends Lambda<ForegroundColorSpan> implements Function0<ForegroundColorSpan> {
    @Override
    @NotNull
    public final ForegroundColorSpan invoke() {
        // Each call returns a new span, so separate text ranges never share one span object. The
        // color is read from the activity's resources at call time.
        return new ForegroundColorSpan(activity.getResources().getColor(R.color.voice_view_blue));
    }

    public HighlightColorSpanProvider(AudioRecorderActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final AudioRecorderActivity activity;
}
