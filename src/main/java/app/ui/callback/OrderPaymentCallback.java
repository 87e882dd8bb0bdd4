/*
 * Receives Alipay results for one order payment started from OrderPaymentActivity. Each callback
 * acts only when two checks pass: the reported order info must equal this payment's paycode, and
 * the activity must still be on top of ActivityStack. It then verifies the result on success or
 * reports the error or failure. The activity's paying flag is cleared at the end of every
 * callback, matched or not, so a stale or mismatched report still ends the paying state.
 */
package app.ui.callback;

import app.core.ActivityStack;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponseData;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderPaymentActivity;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import pay.alipay.AlipayManager;

public final class OrderPaymentCallback implements AlipayManager.AlipayCallback {
    public final OrderPaymentActivity activity;
    /**
     * Supplies the paycode that callbacks are matched against and the order uid whose result is
     * checked on success.
     */
    public final PaymentResponseData paymentData;

    public OrderPaymentCallback(OrderPaymentActivity activity, PaymentResponseData data) {
        this.activity = activity;
        this.paymentData = data;
    }

    @Override
    public void onSuccess(@NotNull String orderInfo) {
        Intrinsics.checkParameterIsNotNull(orderInfo, "orderInfo");
        // contentEquals needs an exact character match; a callback for another paycode skips
        // straight to clearing the paying flag.
        if (orderInfo.contentEquals(this.paymentData.getPaycode())) {

            ActivityStack activityStack = ActivityStack.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(activityStack, "ActivityManager.getInstance()");
            // If the user has moved to another screen, the outcome is dropped here without any
            // message.
            if (activityStack.getCurrentActivity().equals(this.activity)) {
                // A success report from the SDK is not treated as final here; the order uid is
                // handed to checkPayResult instead.
                OrderPaymentActivity.checkPayResult(this.activity, this.paymentData.getOrderUid());
            }
        }
        OrderPaymentActivity.setPaying(this.activity, false);
    }

    @Override
    public void onError(@NotNull String orderInfo) {
        Intrinsics.checkParameterIsNotNull(orderInfo, "orderInfo");
        if (orderInfo.contentEquals(this.paymentData.getPaycode())) {

            ActivityStack activityStack = ActivityStack.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(activityStack, "ActivityManager.getInstance()");
            if (activityStack.getCurrentActivity().equals(this.activity)) {
                // onError goes to onPayError, while onFailure below goes to onPayFailed.
                OrderPaymentActivity.onPayError(this.activity);
            }
        }
        OrderPaymentActivity.setPaying(this.activity, false);
    }

    @Override
    public void onFailure(int code, @NotNull String message, @NotNull String orderInfo) {
        // The numeric code is not used, and message is only null-checked; orderInfo alone decides
        // the branch.
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(orderInfo, "orderInfo");
        if (orderInfo.contentEquals(this.paymentData.getPaycode())) {

            ActivityStack activityStack = ActivityStack.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(activityStack, "ActivityManager.getInstance()");
            if (activityStack.getCurrentActivity().equals(this.activity)) {
                OrderPaymentActivity.onPayFailed(this.activity);
            }
        }
        OrderPaymentActivity.setPaying(this.activity, false);
    }
}
