/*
 * Reacts to results of creating a VIP payment on the upgrade screen. A subscribe result logs a
 * fixed label and shows loading. An error logs the result and hides loading. A success logs it,
 * hides loading, lets the activity handle the created payment and then starts payment with the
 * response's inner data. A null result matches no branch.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponse;
import com.velvalia.aicloud_speech_transcriber.view.activity.VipUpgradeActivity;

import common.util.Logger;
import org.jetbrains.annotations.Nullable;

public
final
class VipPaymentObserver implements Observer<Result<PaymentResponse>> {

    public final VipUpgradeActivity activity;

    public VipPaymentObserver (final VipUpgradeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChanged (@Nullable final Result<PaymentResponse> it)
    {
        if (it instanceof Result.Success) {
            Logger.debug(VipUpgradeActivity.getLogTag(activity), it.toString());
            VipUpgradeActivity.dismissLoading(activity);
            // handlePaymentCreated is called before startPay, so the activity's own handling of
            // the created payment happens before payment begins.
            VipUpgradeActivity.handlePaymentCreated(activity);
            VipUpgradeActivity.startPay(activity, ((Result.Success<PaymentResponse>) it).getData().getData());
        }

        if (it instanceof Result.Error) {
            Logger.debug(VipUpgradeActivity.getLogTag(activity), it.toString());
            VipUpgradeActivity.dismissLoading(activity);
        }

        if (it instanceof Result.Subscribe) {
            Logger.debug(VipUpgradeActivity.getLogTag(activity), "Result.Subscribe");
            VipUpgradeActivity.showLoading(activity);
        }
    }
}
