/*
 * Drives OrderPaymentActivity from the payment-order request's Result. Subscribe shows loading.
 * Success and Error hide it and re-enable the confirm button, and Success also hands the
 * response's inner data to startPay. A null result matches no branch.
 */
package app.ui.callback;

import android.widget.Button;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponse;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderPaymentActivity;

import androidx.lifecycle.Observer;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import com.velvalia.aicloud_speech_transcriber.R;

public final class OrderPaymentObserver implements Observer {

    public final OrderPaymentActivity activity;

    public void onChanged(@Nullable Result<PaymentResponse> result) {
        if (result instanceof Result.Success) {
            OrderPaymentActivity.hideLoading(activity);
            Button confirmButton = (Button) activity.findViewById(R.id.btn_payment_confirm);
            Intrinsics.checkNotNullExpressionValue(confirmButton, "btn_payment_confirm");
            // The button is enabled again on both outcomes, so it is usable whether or not the
            // order was created.
            confirmButton.setEnabled(true);
            // The Success data must be a PaymentResponse, or the cast throws ClassCastException;
            // its getData() is the payload given to startPay.
            OrderPaymentActivity.startPay(activity, ((PaymentResponse) ((Result.Success) result).getData()).getData());
        } else if (result instanceof Result.Error) {
            OrderPaymentActivity.hideLoading(activity);
            Button confirmButton = (Button) activity.findViewById(R.id.btn_payment_confirm);
            Intrinsics.checkNotNullExpressionValue(confirmButton, "btn_payment_confirm");
            confirmButton.setEnabled(true);
        } else if (result instanceof Result.Subscribe) {
            OrderPaymentActivity.showLoading(activity);
        }

    }

    @Override
    public void onChanged(Object o) {
        // This is the untyped Observer entry point; a value that is not a Result throws
        // ClassCastException.
        onChanged((Result) o);
    }

    public OrderPaymentObserver(OrderPaymentActivity activity) {
        this.activity = activity;
    }
}
