/*
 * Asks the order detail screen to show its delete dialog on click; the clicked view is not used.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

/**
 * OrderDetailActivity链接 订单删除点击的回调
 */
public final class OrderDetailClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    @Override
    public final void onClick(View view) {
        OrderDetailActivity.showDeleteDialogOf(activity);
    }

    public OrderDetailClickListener(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }
}
