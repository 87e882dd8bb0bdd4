/*
 * Turns payment-status results into actions on the payment screen. A subscribe result shows
 * loading, an error only hides it, and a success hides it and then checks the reported status.
 * Status 1 is treated as paid and passes the current order's uid to onPayFinished; any other
 * status goes to onPayUnfinished.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResult;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderPaymentActivity;

import org.jetbrains.annotations.NotNull;

public final class OrderPaymentResultObserver implements Observer<Result<PaymentResult>> {

    public final OrderPaymentActivity activity;

    public OrderPaymentResultObserver (final OrderPaymentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChanged (@NotNull final Result<PaymentResult> it)
    {
        if (it instanceof Result.Success) {
            OrderPaymentActivity.dismissLoading(activity);
            // The status is read from the inner data object of the payment result. Any value other
            // than 1, such as 0 or 2, takes the unfinished path.
            if (((PaymentResult) ((Result.Success<PaymentResult>) it).getData()).getData().getStatus() == 1) {
                OrderPaymentActivity.onPayFinished(activity, OrderPaymentActivity.getOrderInfo(activity).getOrderUid());
            } else {
                OrderPaymentActivity.onPayUnfinished(activity);
            }
        }
        if (it instanceof Result.Error) {
            OrderPaymentActivity.dismissLoading(activity);
        }
        if (it instanceof Result.Subscribe) {
            OrderPaymentActivity.showLoading(activity);
        }
    }
}
