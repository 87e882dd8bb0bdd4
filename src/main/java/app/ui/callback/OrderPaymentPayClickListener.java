/*
 * Dialog button listener on the order payment screen. It sets the requesting flag, requests
 * duration payment info for the current order through the optional loader with false as its second
 * argument, and dismisses the dialog.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.OrderPaymentActivity;

import org.jetbrains.annotations.Nullable;

import app.ui.base.CommonDialog;

public final class OrderPaymentPayClickListener implements android.view.View.OnClickListener {
    public final OrderPaymentActivity activity;

    public final CommonDialog dialog;

    public OrderPaymentPayClickListener(OrderPaymentActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(@Nullable View v) {
        // The flag is set before the request is issued, so it is already on when any response
        // comes back.
        OrderPaymentActivity.setRequesting(this.activity, true);
        this.activity.getViewModel().loadDurationPayInfoOptionally(OrderPaymentActivity.getOrderInfo(this.activity).uid, false);
        this.dialog.dismiss();
    }
}
