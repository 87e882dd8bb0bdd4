/*
 * Click handler bound to one order detail bean, captured at construction. Every click passes that
 * same bean to selectFileOrGotoEditPageOf on the stored activity, and the clicked view is not
 * read.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

public final class OrderDetailBeanClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public final OrderDetailBean bean;

    public OrderDetailBeanClickListener(OrderDetailActivity orderDetailActivity, OrderDetailBean orderDetailBean) {

        this.activity = orderDetailActivity;
        this.bean = orderDetailBean;

    }

    @Override
    public final void onClick(View it) {
        OrderDetailActivity.selectFileOrGotoEditPageOf(this.activity, this.bean);
    }

}
