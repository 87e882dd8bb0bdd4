/*
 * Confirm listener for a dialog on the order payment screen. It marks the activity as requesting,
 * asks the view model for duration payment info for the current order's uid, then dismisses the
 * dialog.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.OrderPaymentActivity;

import org.jetbrains.annotations.Nullable;

import app.ui.base.CommonDialog;

public final class OrderPaymentConfirmListener implements android.view.View.OnClickListener {
    public final OrderPaymentActivity activity;

    public final CommonDialog dialog;

    public OrderPaymentConfirmListener(OrderPaymentActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(@Nullable View v) {
        OrderPaymentActivity.setRequesting(this.activity, true);
        // The order info is read from the activity at click time, not when the listener is built.
        this.activity.getViewModel().loadDurationPayInfo(OrderPaymentActivity.getOrderInfo(this.activity).uid);
        this.dialog.dismiss();
    }
}
