package app.ui.callback;

import android.text.TextUtils;

import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Pull-to-refresh handler that reloads the order detail when an order id is known.
 */
public final class OrderDetailRefreshListener implements f.i.a.b.g.d_2 {
    public final OrderDetailActivity activity;

    public OrderDetailRefreshListener(OrderDetailActivity orderDetailActivity) {

        this.activity = orderDetailActivity;

    }

    @Override
    public void a(@NotNull f.i.a.b.a.j_2 refreshLayout) {
        k.l.b.K.f(refreshLayout, "refreshlayout");
        // An empty or missing id means there is nothing to load, so the refresh does nothing.
        if (!TextUtils.isEmpty(OrderDetailActivity.getOrderId(this.activity))) {
            OrderDetailActivity orderDetailActivity = this.activity;
            String orderId = OrderDetailActivity.getOrderId(orderDetailActivity);
            if (orderId != null) {
                OrderDetailActivity.loadOrderDetail(orderDetailActivity, orderId);
            } else {
                throw null;
            }
        }
    }
}
