/*
 * Handles each payment result on the duration card purchase activity. Subscribe shows loading and
 * error only hides it. Success hides loading and the pay dialog, then passes the response's inner
 * data to setPaymentDetail. Every recognised result is logged first.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponse;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyDurationCardActivity;

import androidx.lifecycle.Observer;
import common.util.Logger;
import org.jetbrains.annotations.Nullable;

public final class DurationCardPaymentObserver implements Observer<Result<PaymentResponse>> {

    public final BuyDurationCardActivity activity;

    public DurationCardPaymentObserver(final BuyDurationCardActivity activity) {
        this.activity = activity;
    }

    public void onChanged(@Nullable Result<PaymentResponse> t) {
        if (t instanceof Result.Success) {
            Logger.log(BuyDurationCardActivity.getActivityTag(activity), t.toString());
            BuyDurationCardActivity.hideLoading(activity);
            BuyDurationCardActivity.hidePayDialog(activity);
            BuyDurationCardActivity.setPaymentDetail(activity,
                    ((PaymentResponse) ((Result.Success) t).getData()).getData());
            return;
        } else if (t instanceof Result.Error) {
            Logger.log(BuyDurationCardActivity.getActivityTag(activity), t.toString());
            // On error the pay dialog stays open; only the loading indicator is hidden.
            BuyDurationCardActivity.hideLoading(activity);
        } else if (t instanceof Result.Subscribe) {
            Logger.log(BuyDurationCardActivity.getActivityTag(activity), "Result.Subscribe");
            BuyDurationCardActivity.showLoading(activity);
        }
    }
}
