/*
 * Receives the outcome of a WeChat payment started from BuyDurationCardActivity. For each outcome
 * the activity is notified only when ActivityStack reports it as the current activity, and the
 * paying flag is then cleared in every case. Error and cancel both end in onPayFailed, while
 * success reports the order uid from the stored response data.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponseData;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyDurationCardActivity;

import pay.wechat.WechatPayManager;
import app.core.ActivityStack;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PayResultCallback implements WechatPayManager.WechatPayCallback {
    public final BuyDurationCardActivity activity;
    /**
     * Kept so onSuccess can report this order's uid.
     */
    public final PaymentResponseData data;
    public PayResultCallback(BuyDurationCardActivity activity, PaymentResponseData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onError(int code, @NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ActivityStack activityStack = ActivityStack.getInstance();
        Intrinsics.checkNotNullExpressionValue(activityStack, "ActivityManager.getInstance()");
        // If another screen is on top, no failure is shown, but the paying flag below still
        // resets.
        if (activityStack.getCurrentActivity().equals(activity)) {
            BuyDurationCardActivity.onPayFailed(activity);
        }

        // The reset runs whether or not the activity was notified.
        BuyDurationCardActivity.setPaying(activity,false);
    }

    @Override
    public void onSuccess() {
        ActivityStack activityStack = ActivityStack.getInstance();
        Intrinsics.checkNotNullExpressionValue(activityStack, "ActivityManager.getInstance()");
        if (activityStack.getCurrentActivity().equals(activity)) {
            // The uid comes from the response captured when this callback was built, not from the
            // WeChat result.
            BuyDurationCardActivity.onPaySuccess(activity,data.getOrderUid());
        }

        BuyDurationCardActivity.setPaying(activity,false);
    }

    @Override
    public void onCancel() {
        ActivityStack activityStack = ActivityStack.getInstance();
        Intrinsics.checkNotNullExpressionValue(activityStack, "ActivityManager.getInstance()");
        if (activityStack.getCurrentActivity().equals(activity)) {
            BuyDurationCardActivity.onPayFailed(activity);
        }

        BuyDurationCardActivity.setPaying(activity,false);
    }
}
