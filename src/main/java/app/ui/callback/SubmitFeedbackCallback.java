/*
 * Reacts to the feedback submission outcome for the activity held by the FeedbackPresenter. A
 * cancel shows the given message as a toast. A confirmation shows the submit-success string and
 * closes the activity.
 */
package app.ui.callback;

import app.common.util.PermissionCallback;
import app.common.util.ToastUtils;
import com.velvalia.aicloud_speech_transcriber.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SubmitFeedbackCallback implements PermissionCallback<Object> {
    public final FeedbackPresenter feedbackHolder;

    public SubmitFeedbackCallback(FeedbackPresenter feedbackHolder) {
        this.feedbackHolder = feedbackHolder;
    }

    @Override
    public void onCancel(@NotNull String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        ToastUtils.showToast(this.feedbackHolder.activity, msg);
    }

    @Override
    public void onConfirm(@NotNull Object t) {
        // The confirmed object is only null-checked, not inspected, so any non-null value counts
        // as success.
        Intrinsics.checkParameterIsNotNull(t, "t");
        ToastUtils.showToast(this.feedbackHolder.activity, this.feedbackHolder.activity.getResources().getString(R.string.submit_success));
        this.feedbackHolder.activity.finish();
    }
}
