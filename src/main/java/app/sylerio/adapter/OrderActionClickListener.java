/*
 * Forwards a click on an order row to the adapter's action event as an item click for the stored
 * position. The position is captured when the listener is created, so it refers to the row as it
 * was bound at that time.
 */
package app.sylerio.adapter;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;

public final class OrderActionClickListener implements View.OnClickListener {
    public final SyleRioListAdapter holder;
    public final SyleRioListAdapter.OrdersViewHolder listener;
    public final OrderDetailBean order;
    public final int position;

    @Override
    public final void onClick(View it) {
        // With no action event registered on the adapter, the click is ignored.
        SyleRioListAdapter.ActionEvent actionEvent = SyleRioListAdapter.getActionEvent(this.holder);
        if (actionEvent != null) {
            actionEvent.onItemClick(this.position);
        }

    }

    public OrderActionClickListener(SyleRioListAdapter holder, SyleRioListAdapter.OrdersViewHolder listener, OrderDetailBean order, int position) {
        this.holder = holder;
        this.listener = listener;
        this.order = order;
        this.position = position;
    }
}
