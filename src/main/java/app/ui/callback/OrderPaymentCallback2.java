/*
 * Receives the outcome of a payment started from the order payment screen. Each outcome shows a
 * toast first. It then runs the matching activity handler only if that activity is still current
 * in the activity stack, and clears the paying flag last. The payment response is kept so that a
 * success can report its order uid.
 */
package app.ui.callback;

import android.widget.Toast;

import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponseData;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderPaymentActivity;

import org.jetbrains.annotations.NotNull;

import app.core.ActivityStack;
import pay.wechat.WechatPayManager.WechatPayCallback;

public final class OrderPaymentCallback2 implements WechatPayCallback {
    public final OrderPaymentActivity activity;

    public final PaymentResponseData paymentData;

    @Override
    public void onSuccess() {
        Toast.makeText(OrderPaymentActivity.getContext(this.activity), "支付成功", Toast.LENGTH_SHORT).show();
        ActivityStack activityManager = ActivityStack.getInstance();
        // The handler runs only while this activity is on top. If another screen is showing, the
        // toast still appears and the flag is still cleared.
        if (activityManager.getCurrentActivity().equals(this.activity)) {
            OrderPaymentActivity.onPaySuccess(this.activity, this.paymentData.getOrderUid());
        }

        // The flag is cleared in every outcome after the handler runs, so it never stays set once
        // a result has arrived.
        OrderPaymentActivity.setPaying(this.activity, false);
    }

    @Override
    public void onCancel() {
        Toast.makeText(OrderPaymentActivity.getContext(this.activity), "取消了支付", Toast.LENGTH_SHORT).show();
        ActivityStack activityManager = ActivityStack.getInstance();
        if (activityManager.getCurrentActivity().equals(this.activity)) {
            OrderPaymentActivity.onPayCancelled(this.activity);
        }

        OrderPaymentActivity.setPaying(this.activity, false);
    }

    @Override
    public void onError(int errCode, @NotNull String errMsg) {
        // The toast joins the code and message; for example, code 2 with message "timeout" ends
        // with ">2 timeout".
        Toast.makeText(OrderPaymentActivity.getContext(this.activity), "支付失败>" + errCode + " " + errMsg, Toast.LENGTH_SHORT).show();
        ActivityStack activityManager = ActivityStack.getInstance();
        if (activityManager.getCurrentActivity().equals(this.activity)) {
            OrderPaymentActivity.onPayFailed(this.activity);
        }

        OrderPaymentActivity.setPaying(this.activity, false);
    }

    public OrderPaymentCallback2(OrderPaymentActivity activity, PaymentResponseData paymentData) {
        this.activity = activity;
        this.paymentData = paymentData;
    }
}
