package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.DurationPayInfo;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderPaymentActivity;

import androidx.lifecycle.Observer;
import org.jetbrains.annotations.Nullable;

/**
 * Only toggles the loading indicator for a duration payment request; the DurationPayInfo itself is
 * not used here.
 */
public final class DurationPayObserver implements Observer {
    public final OrderPaymentActivity activity;

    public void onChanged(@Nullable Result<DurationPayInfo> result) {
        if (result instanceof Result.Success) {
            OrderPaymentActivity.hideLoading(activity);
        } else if (result instanceof Result.Error) {
            OrderPaymentActivity.hideLoading(activity);
        } else if (result instanceof Result.Subscribe) {
            OrderPaymentActivity.showLoading(activity);
        }

    }

    @Override
    public void onChanged(Object o) {
        onChanged((Result) o);
    }

    public DurationPayObserver(OrderPaymentActivity activity) {
        this.activity = activity;
    }
}
