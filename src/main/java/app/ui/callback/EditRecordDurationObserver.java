/*
 * Pushes each position update into the edit screen. The duration text and the progress display are
 * each refreshed only while the activity has not frozen them. The stored play position is updated
 * on every emission.
 */
package app.ui.callback;

import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

import androidx.lifecycle.Observer;
import app.support.TimeFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class EditRecordDurationObserver<T> implements Observer<Long> {
    public final EditRecordActivity activity;

    public EditRecordDurationObserver(EditRecordActivity editRecordActivity) {

        this.activity = editRecordActivity;

    }

    @Override
    public final void onChanged(Long duration) {
        if (!EditRecordActivity.isDurationFrozen(this.activity)) {
            TextView textView = (TextView) this.activity.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.tv_current_audio_duration);
            Intrinsics.checkNotNullExpressionValue((Object) textView, "tv_current_audio_duration");
            TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(duration, "it");
            textView.setText(timeFormatter.formatDuration(duration.longValue()));
        }
        if (!EditRecordActivity.isProgressFrozen(this.activity)) {
            EditRecordActivity editRecordActivity = this.activity;
            Intrinsics.checkNotNullExpressionValue(duration, "it");
            EditRecordActivity.updateProgress(editRecordActivity, duration.longValue());
        }
        // Runs regardless of both freeze flags. A null value fails the check below with a
        // NullPointerException even when both branches above were skipped.
        EditRecordActivity editRecordActivity2 = this.activity;
        Intrinsics.checkNotNullExpressionValue(duration, "it");
        EditRecordActivity.setPlayPosition(editRecordActivity2, duration.longValue());
    }
}
