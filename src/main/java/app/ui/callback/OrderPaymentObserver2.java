/*
 * Reacts to the duration-card availability request on the order payment screen. A subscribe result
 * shows the shared loading view. Success or error clears the card-info loading flag, but hides the
 * loading view only once the payment-info and order-info flags are clear too, since all three
 * requests share one indicator. On success it also stores the unused time on the activity and
 * shows the discount ad row only when the activity's discount ad count is zero.
 */
package app.ui.callback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardCanUse;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderPaymentActivity;

import org.jetbrains.annotations.NotNull;
import com.velvalia.aicloud_speech_transcriber.R;


/**
 * 订单支付页面Observer
 */
public final class OrderPaymentObserver2 implements Observer<Result<DurationCardCanUse>> {

    public final OrderPaymentActivity activity;

    public OrderPaymentObserver2(OrderPaymentActivity orderPaymentActivity) {
        this.activity = orderPaymentActivity;
    }

    @Override
    public void onChanged(@NotNull Result<DurationCardCanUse> result) {
        if (result instanceof Result.Success) {
            OrderPaymentActivity.setCardInfoLoading(this.activity, false);
            // The loading view is dismissed once the payment and order requests are done too.
            if (!OrderPaymentActivity.isPaymentInfoLoading(this.activity) && !OrderPaymentActivity.isOrderInfoLoading(this.activity)) {
                OrderPaymentActivity.dismissLoading(this.activity);
            }

            // Unwraps the payload through two nested data objects and the type-time object; each
            // level must be non-null to reach the unused time.
            OrderPaymentActivity.setUnusedTime(this.activity, ((DurationCardCanUse) ((Result.Success) result).getData()).getData().getTypeTime().getUnUsedTime());

            // Any nonzero count hides the ad row: a count of 2 gives GONE, while 0 gives VISIBLE.
            if (OrderPaymentActivity.getDiscountAdCount(this.activity) != 0) {
                LinearLayout ll_discount_ad = (LinearLayout) activity.findViewById(R.id.ll_discount_ad);
                ll_discount_ad.setVisibility(View.GONE);
            } else {
                LinearLayout ll_discount_ad = (LinearLayout) activity.findViewById(R.id.ll_discount_ad);
                ll_discount_ad.setVisibility(View.VISIBLE);
            }
        } else if (result instanceof Result.Error) {
            // An error clears only the loading state and leaves the stored unused time and the ad
            // row as they were.
            OrderPaymentActivity.setCardInfoLoading(this.activity, false);
            if (!OrderPaymentActivity.isPaymentInfoLoading(this.activity) && !OrderPaymentActivity.isOrderInfoLoading(this.activity)) {
                OrderPaymentActivity.dismissLoading(this.activity);
            }
        } else if (result instanceof Result.Subscribe) {
            OrderPaymentActivity.showLoading(this.activity);
        }
    }
}
