/*
 * Pull-to-refresh handler for the order detail screen. It reloads the order through
 * loadOrderDetail only when the activity holds a non-empty order id, and does nothing otherwise.
 */
package app.ui.callback;

import android.text.TextUtils;

import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

import org.jetbrains.annotations.NotNull;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailRefreshListener implements OnRefreshListener {
    public final OrderDetailActivity activity;

    public OrderDetailRefreshListener(OrderDetailActivity orderDetailActivity) {

        this.activity = orderDetailActivity;

    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshlayout");
        // TextUtils.isEmpty treats both null and an empty string as empty, so neither of them
        // starts a load.
        if (!TextUtils.isEmpty(OrderDetailActivity.getOrderId(this.activity))) {
            OrderDetailActivity orderDetailActivity = this.activity;
            // The id is read a second time. If it became null in between, throw null raises a
            // NullPointerException.
            String orderId = OrderDetailActivity.getOrderId(orderDetailActivity);
            if (orderId != null) {
                OrderDetailActivity.loadOrderDetail(orderDetailActivity, orderId);
            } else {
                throw null;
            }
        }
    }
}
