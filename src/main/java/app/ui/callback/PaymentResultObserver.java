/*
 * Observes the payment result query for the payment result screen. A subscribe result shows the
 * loading indicator, and a success or an error hides it. On success, a status of 1 shows the
 * success view and any other status shows the failure view. Both views get the activity's pay type
 * and the pay_result bundle from its launch intent.
 */
package app.ui.callback;

import android.os.Bundle;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResult;
import com.velvalia.aicloud_speech_transcriber.view.activity.PaymentResultActivity;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.Observer;

public final class PaymentResultObserver implements Observer<Result<PaymentResult>> {
    @Override
    public void onChanged(@NotNull Result<PaymentResult> t) {
        if (t instanceof Result.Success) {
            PaymentResultActivity.dismissLoading(this.activity);
            // Only status 1 counts as paid; for example, status 0 or status 2 takes the failure
            // branch.
            if (((PaymentResult) ((Result.Success) t).getData()).getData().getStatus() == 1) {
                PaymentResultActivity resultActivity = this.activity;
                int payType = PaymentResultActivity.getPayType(resultActivity);
                Bundle bundle = this.activity.getIntent().getBundleExtra("pay_result");
                resultActivity.showPaySuccess(payType, bundle);
            } else {
                PaymentResultActivity resultActivity = this.activity;
                int payType = PaymentResultActivity.getPayType(resultActivity);
                Bundle bundle = this.activity.getIntent().getBundleExtra("pay_result");
                resultActivity.showPayFailure(payType, bundle);
            }
        } else if (t instanceof Result.Error) {
            // An error only hides the loading indicator and shows neither result view.
            PaymentResultActivity.dismissLoading(this.activity);
        } else if (t instanceof Result.Subscribe) {
            PaymentResultActivity.showLoading(this.activity);
        }
    }

    public PaymentResultObserver(PaymentResultActivity activity) {
        this.activity = activity;
    }

    public final PaymentResultActivity activity;
}
