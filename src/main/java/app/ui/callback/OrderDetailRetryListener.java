/*
 * Retry button handler that reloads the order detail with whatever id the activity holds. Unlike
 * the refresh listener, it does not check the id for null or empty first.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

public final class OrderDetailRetryListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderDetailRetryListener(OrderDetailActivity orderDetailActivity) {

        this.activity = orderDetailActivity;

    }

    @Override
    public final void onClick(View it) {
        OrderDetailActivity.loadOrderDetail(this.activity, OrderDetailActivity.getOrderId(this.activity));
    }
}
