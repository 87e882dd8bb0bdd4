/*
 * On click, asks OrderDetailActivity to show its invoice dialog. The clicked view is not used.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

public final class OrderDetailRefundClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderDetailRefundClickListener(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        OrderDetailActivity.showInvoiceDialogOf(activity);
    }
}
