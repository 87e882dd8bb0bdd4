/*
 * On click, passes the order detail screen's current order to its selectFileOrGotoEditPageOf
 * helper.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

/**
 *  OrderDetailActivity链接  按钮点击后处理当前订单的回调
 */
public final class OrderDetailPayListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    @Override
    public final void onClick(View view) {
        OrderDetailActivity orderDetailActivity = activity;
        // The detail is read at click time, so any update stored by the status check is what gets
        // passed; it may be null.
        OrderDetailActivity.selectFileOrGotoEditPageOf(orderDetailActivity, OrderDetailActivity.getCurrentOrderDetail(orderDetailActivity));
    }

    public OrderDetailPayListener(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }
}
