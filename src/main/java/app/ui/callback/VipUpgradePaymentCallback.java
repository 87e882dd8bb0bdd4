/*
 * Receives the outcome of a payment started from the VIP upgrade screen. Each outcome runs an
 * activity handler only if that activity is currently on top of the activity stack, then clears
 * its paying flag. Cancel and error go to the same failure handler, and success passes the stored
 * payment data's order uid.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponseData;
import com.velvalia.aicloud_speech_transcriber.view.activity.VipUpgradeActivity;

import org.jetbrains.annotations.NotNull;

import app.core.ActivityStack;
import pay.wechat.WechatPayManager;

public final class VipUpgradePaymentCallback implements WechatPayManager.WechatPayCallback {
    public final VipUpgradeActivity activity;

    public final PaymentResponseData paymentData;

    public VipUpgradePaymentCallback(VipUpgradeActivity activity, PaymentResponseData paymentData) {
        this.activity = activity;
        this.paymentData = paymentData;
    }

    @Override
    public void onCancel() {
        // Cancellation is handled as a failure, and no toast is shown in any branch.
        ActivityStack activityManager = ActivityStack.getInstance();
        if (activityManager.getCurrentActivity().equals(this.activity)) {
            VipUpgradeActivity.onPayFailed(this.activity);
        }

        VipUpgradeActivity.setPaying(this.activity, false);
    }

    @Override
    public void onError(int errCode, @NotNull String errMsg) {
        ActivityStack activityManager = ActivityStack.getInstance();
        if (activityManager.getCurrentActivity().equals(this.activity)) {
            VipUpgradeActivity.onPayFailed(this.activity);
        }

        VipUpgradeActivity.setPaying(this.activity, false);
    }

    @Override
    public void onSuccess() {
        ActivityStack activityManager = ActivityStack.getInstance();
        if (activityManager.getCurrentActivity().equals(this.activity)) {
            VipUpgradeActivity.onPaySuccess(this.activity, this.paymentData.getOrderUid());
        }

        // The flag is cleared even when another screen is on top, so it is reset whichever
        // activity is showing.
        VipUpgradeActivity.setPaying(this.activity, false);
    }

}
