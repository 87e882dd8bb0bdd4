package app.ui.callback;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentInfo;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderPaymentActivity;

import app.core.StringUtils;
import app.support.TimeFormatter;
import org.jetbrains.annotations.Nullable;

/**
 * Renders the payment-info result on the order payment screen. The loading dialog is shared with
 * the card-info and order-info requests, so it closes only when all three have stopped.
 */
public
final
class OrderPaymentInfoObserver implements Observer<Result<PaymentInfo>> {

    public final OrderPaymentActivity activity;

    public OrderPaymentInfoObserver (final OrderPaymentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChanged (@Nullable final Result<PaymentInfo> it)
    {
        // Success, Error and Subscribe are checked in turn; any other Result, or null, leaves the
        // screen unchanged.
        if (it instanceof Result.Success) {

            // The flag is cleared first so that whichever of the three requests finishes last
            // finds all flags clear and closes the dialog.
            OrderPaymentActivity.setPaymentInfoLoading(activity, false);


            // hide the loading dialog only when no other request is still running
            if (!OrderPaymentActivity.isCardInfoLoading(activity)) {
                if (!OrderPaymentActivity.isOrderInfoLoading(activity)) {
                    OrderPaymentActivity.dismissLoading(activity);
                }
            }

            // A zero total means nothing is left to pay, so the payment method card and the
            // discount banner are hidden.
            if (((Result.Success<PaymentInfo>) it).getData().getTotalPay() != 0) {
                // The same two views are shown or hidden together, so both always share one
                // visibility.
                CardView cd_payment_method = activity.findViewById(R.id.cd_payment_method);
                cd_payment_method.setVisibility(View.VISIBLE);
                LinearLayout ll_discount_ad = activity.findViewById(R.id.ll_discount_ad);
                ll_discount_ad.setVisibility(View.VISIBLE);
            } else {
                CardView cd_payment_method = activity.findViewById(R.id.cd_payment_method);
                cd_payment_method.setVisibility(View.GONE);
                LinearLayout ll_discount_ad = activity.findViewById(R.id.ll_discount_ad);
                ll_discount_ad.setVisibility(View.GONE);
            }

            // A non-zero duration cost shows as a deduction, for example "- " plus the formatted
            // duration. Zero shows the "none" text in grey.
            if (
                    ((Result.Success<PaymentInfo>) it).getData().getDurationCost() != 0

            ) {
                TextView tv_payment_duration_count = activity.findViewById(R.id.tv_payment_duration_count);
                tv_payment_duration_count.setText("- " + TimeFormatter.INSTANCE.formatDuration(((Result.Success<PaymentInfo>) it).getData().getDurationCost()));
                ((TextView) activity.findViewById(R.id.tv_payment_duration_count)).setTextColor(activity.getResources().getColor(R.color.text_settle_color));
            } else {
                TextView tv_payment_duration_count = activity.findViewById(R.id.tv_payment_duration_count);
                // Both branches set the colour on every result, so switching between zero and
                // non-zero always leaves the matching colour.
                tv_payment_duration_count.setText(activity.getString(R.string.duration_none));
                ((TextView) activity.findViewById(R.id.tv_payment_duration_count)).setTextColor(activity.getResources().getColor(R.color.text_color_grey_b6));
            }

            // The duration row can be tapped only when the server reports that a duration card can
            // be selected.
            TextView tv_payment_duration_count = activity.findViewById(R.id.tv_payment_duration_count);
            tv_payment_duration_count.setClickable(((Result.Success<PaymentInfo>) it).getData().getDurationCardCanSelect());


            TextView tv_payment_settle_count = activity.findViewById(R.id.tv_payment_settle_count);
            // The settle row shows the account time from getAccountTime as a duration, whatever
            // the total.
            tv_payment_settle_count.setText(TimeFormatter.INSTANCE.formatDuration(((Result.Success<PaymentInfo>) it).getData().getAccountTime()));

            TextView tv_payment_amount_count = activity.findViewById(R.id.tv_payment_amount_count);
            // The same total fills both the amount row and the cost field, so the two always show
            // the same figure.
            tv_payment_amount_count.setText(StringUtils.formatYuan(((Result.Success<PaymentInfo>) it).getData().getTotalPay()));

            TextView tv_payment_cost = activity.findViewById(R.id.tv_payment_cost);
            tv_payment_cost.setText(StringUtils.formatYuan(((Result.Success<PaymentInfo>) it).getData().getTotalPay()));

            TextView tv_payment_tips = activity.findViewById(R.id.tv_payment_tips);
            // payment_tips must hold a placeholder that accepts the spend time value as returned.
            tv_payment_tips.setText(String.format(activity.getResources().getString(R.string.payment_tips), ((Result.Success<PaymentInfo>) it).getData().getSpendTime()));

            // A zero reduction hides the discount row; otherwise it shows with the same "- "
            // prefix as the duration cost.
            if (((Result.Success<PaymentInfo>) it).getData().getDeDuration() != 0) {
                RelativeLayout rl_discount = activity.findViewById(R.id.rl_discount);
                rl_discount.setVisibility(View.VISIBLE);
                TextView tv_discount_time_length = activity.findViewById(R.id.tv_discount_time_length);
                tv_discount_time_length.setText("- " + TimeFormatter.INSTANCE.formatDuration(((Result.Success<PaymentInfo>) it).getData().getDeDuration()));

                // The tag is only ever made visible here and never hidden again, so a tag shown by
                // an earlier result stays on screen when the remark is empty.
                if (!TextUtils.isEmpty(((Result.Success<PaymentInfo>) it).getData().getRemark())) {
                    TextView tv_discount_half_tag = activity.findViewById(R.id.tv_discount_half_tag);
                    tv_discount_half_tag.setVisibility(View.VISIBLE);
                    // The tag text is replaced only when a remark is present; an empty remark
                    // keeps the previous text as well.
                    tv_discount_half_tag.setText(((Result.Success<PaymentInfo>) it).getData().getRemark());
                }
            } else {
                RelativeLayout rl_discount = activity.findViewById(R.id.rl_discount);
                // Only the row is hidden; its tag keeps its last visibility and text for the next
                // time the row is shown.
                rl_discount.setVisibility(View.GONE);
            }

            // Any non-zero pay status counts as paid and finishes the order, using the uid of the
            // order already held by the activity.
            if (((Result.Success<PaymentInfo>) it).getData().getPayStatus() != 0) {
                // The order info must already be loaded when a paid status arrives, because its
                // uid is read here.
                OrderPaymentActivity.onPayFinished(activity, OrderPaymentActivity.getOrderInfo(activity).getOrderUid());
            }

        }


        // An error updates no data views. It only clears this request's loading flag, under the
        // same shared-dialog rule as success.
        if (it instanceof Result.Error) {

            OrderPaymentActivity.setPaymentInfoLoading(activity, false);


            if (!OrderPaymentActivity.isCardInfoLoading(activity)) {
                if (!OrderPaymentActivity.isOrderInfoLoading(activity)) {
                    OrderPaymentActivity.dismissLoading(activity);
                }
            }
        }

        if (it instanceof Result.Subscribe) {
            // Subscribe only shows the dialog; it does not set this request's loading flag.
            OrderPaymentActivity.showLoading(activity);
        }
    }
}
