/*
 * OkHttp callback for the feedback request. Both outcomes are logged under the activity's tag and
 * then handed to the PermissionCallback on the UI thread. A network failure becomes onCancel with
 * a fixed message. Any HTTP response, whatever its status code, becomes onConfirm with the
 * Response.
 */
package app.ui.callback;

import common.util.Logger;
import app.common.util.PermissionCallback;
import com.velvalia.aicloud_speech_transcriber.view.activity.FeedBackActivity;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FeedBackCallback implements Callback {
    public final FeedBackActivity activity;
    public final PermissionCallback callback;

    public FeedBackCallback(final FeedBackActivity activity, final PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NotNull final Call call, @NotNull final IOException e) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(e, "e");
        Logger.log(new Object[]{FeedBackActivity.getLogTag(this.activity), e.toString()});
        // The hop to the UI thread lets the receiver show toasts or finish the activity regardless
        // of which thread OkHttp calls this from.
        activity.runOnUiThread(() -> callback.onCancel("请检查网络重试"));
    }

    @Override
    public void onResponse(@NotNull final Call call, @NotNull final Response response) throws IOException {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        Logger.log(new Object[]{FeedBackActivity.getLogTag(this.activity), response.toString()});
        // The Response is passed on as is; its body is not read here, and the status code is not
        // checked before confirming.
        activity.runOnUiThread(() -> callback.onConfirm(response));

    }
}
