/*
 * Closes the order detail screen by finishing the stored activity on any click. The clicked view
 * is not read.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

public final class OrderDetailCloseListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderDetailCloseListener(OrderDetailActivity orderDetailActivity) {

        this.activity = orderDetailActivity;

    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
