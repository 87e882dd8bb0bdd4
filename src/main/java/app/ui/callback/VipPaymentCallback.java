/*
 * Receives Alipay results for a VIP purchase started from VipUpgradeActivity. A callback is acted
 * on only when its order info equals this payment's paycode and the activity is still on top of
 * ActivityStack. Success then asks the activity to check the order's pay result, while both error
 * and failure go to onPayFailed. The paying flag is cleared after every callback, matched or not.
 */
package app.ui.callback;

import app.core.ActivityStack;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponseData;
import com.velvalia.aicloud_speech_transcriber.view.activity.VipUpgradeActivity;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import pay.alipay.AlipayManager;

public final class VipPaymentCallback implements AlipayManager.AlipayCallback {
    public final VipUpgradeActivity activity;
    /**
     * Holds the paycode that callbacks are matched against and the order uid checked after
     * success.
     */
    public final PaymentResponseData paymentData;

    public VipPaymentCallback(VipUpgradeActivity activity, PaymentResponseData data) {
        this.activity = activity;
        this.paymentData = data;
    }

    @Override
    public void onSuccess(@NotNull String orderInfo) {
        Intrinsics.checkParameterIsNotNull(orderInfo, "orderInfo");
        // contentEquals needs an exact character match; a callback for another payment skips
        // straight to clearing the flag.
        if (orderInfo.contentEquals(paymentData.getPaycode())) {

            ActivityStack activityStack = ActivityStack.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(activityStack, "ActivityManager.getInstance()");
            // If the user has left the screen, the outcome is dropped here.
            if (activityStack.getCurrentActivity().equals(this.activity)) {
                VipUpgradeActivity.checkPayResult(this.activity, paymentData.getOrderUid());
            }
        }
        VipUpgradeActivity.setPaying(this.activity, false);
    }

    @Override
    public void onError(@NotNull String orderInfo) {
        Intrinsics.checkParameterIsNotNull(orderInfo, "orderInfo");
        if (orderInfo.contentEquals(paymentData.getPaycode())) {

            ActivityStack activityStack = ActivityStack.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(activityStack, "ActivityManager.getInstance()");
            if (activityStack.getCurrentActivity().equals(this.activity)) {
                // onError and onFailure both end in onPayFailed here; this class has no separate
                // error path.
                VipUpgradeActivity.onPayFailed(this.activity);
            }
        }
        VipUpgradeActivity.setPaying(this.activity, false);
    }

    @Override
    public void onFailure(int code, @NotNull String message, @NotNull String orderInfo) {
        // The code is never used, and message is only null-checked before the orderInfo match.
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(orderInfo, "orderInfo");
        if (orderInfo.contentEquals(paymentData.getPaycode())) {

            ActivityStack activityStack = ActivityStack.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(activityStack, "ActivityManager.getInstance()");
            if (activityStack.getCurrentActivity().equals(this.activity)) {
                VipUpgradeActivity.onPayFailed(this.activity);
            }
        }
        // Cleared even when the callback was ignored, so the paying state does not stay set after
        // the SDK reports.
        VipUpgradeActivity.setPaying(this.activity, false);
    }
}
