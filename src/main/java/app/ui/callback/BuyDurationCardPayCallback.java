/*
 * Handles the outcome of an Alipay payment started from the duration card purchase screen. A
 * callback acts only when the returned order info equals this payment's pay code and that screen
 * is still the current activity. In that case, success queries the paid order by its order uid,
 * while error and failure show the payment failed message. All three callbacks, matching or not,
 * then clear the screen's paying state.
 */
package app.ui.callback;

import app.core.ActivityStack;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponseData;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyDurationCardActivity;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import pay.alipay.AlipayManager;

public final class BuyDurationCardPayCallback implements AlipayManager.AlipayCallback {
    public BuyDurationCardPayCallback(BuyDurationCardActivity buyDurationCardActivity, PaymentResponseData paymentResponseData) {
        this.activity = buyDurationCardActivity;
        this.paymentData = paymentResponseData;
    }

    @Override
    public void onSuccess(@NotNull String orderInfo) {
        Intrinsics.checkParameterIsNotNull(orderInfo, "orderInfo");
        // contentEquals compares characters. A result for a different pay code is therefore
        // ignored, apart from the state reset below.
        if (orderInfo.contentEquals(this.paymentData.getPaycode())) {
            ActivityStack callbackImpl = ActivityStack.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(callbackImpl, "ActivityManager.getInstance()");
            // Checks that the purchase screen is still in front. If the user has left it, no query
            // is started from it.
            if (callbackImpl.getCurrentActivity().equals(this.activity)) {
                BuyDurationCardActivity.queryPaidOrder(this.activity, this.paymentData.getOrderUid());
            }
        }
        // Runs on each success call, so the paying flag is cleared even when the order does not
        // match.
        BuyDurationCardActivity.setPayingState(activity, false);
    }

    @Override
    public void onError(@NotNull String orderInfo) {
        Intrinsics.checkParameterIsNotNull(orderInfo, "orderInfo");
        if (orderInfo.contentEquals(this.paymentData.getPaycode())) {
            ActivityStack callbackImpl = ActivityStack.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(callbackImpl, "ActivityManager.getInstance()");
            if (callbackImpl.getCurrentActivity().equals(this.activity)) {
                BuyDurationCardActivity.showPayFailed(this.activity);
            }
        }
        BuyDurationCardActivity.setPayingState(activity, false);
    }

        @Override
        public void onFailure(int i, @NotNull String message, @NotNull String orderInfo) {
            Intrinsics.checkParameterIsNotNull(message, "message");
            Intrinsics.checkParameterIsNotNull(orderInfo, "orderInfo");
            if (orderInfo.contentEquals(this.paymentData.getPaycode())) {
                ActivityStack callbackImpl = ActivityStack.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(callbackImpl, "ActivityManager.getInstance()");
                if (callbackImpl.getCurrentActivity().equals(this.activity)) {
                    BuyDurationCardActivity.showPayFailed(this.activity);
                }
            }
        BuyDurationCardActivity.setPayingState(activity, false);
    }

    /**
     * The screen that started the payment and the response whose pay code and order uid identify
     * that payment.
     */
    public final BuyDurationCardActivity activity;
    public final PaymentResponseData paymentData;


}
