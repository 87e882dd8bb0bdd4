/*
 * Delegates the click to the adapter's selectFileOrGotoEditPage, using the order captured at
 * binding time. Only the adapter and the order are read on click; the other constructor arguments
 * are just stored.
 */
package app.sylerio.adapter;

import android.app.Activity;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;

public final class OrderConfirmClickListener implements View.OnClickListener {
    public final SyleRioListAdapter holder;
    public final SyleRioListAdapter.OrdersViewHolder listener;
    public final OrderDetailBean order;
    public final Activity activity;
    public final int position;

    @Override
    public final void onClick(View it) {
        // The order reference, not the position, is passed, so the adapter gets the object that
        // was bound even if the list has shifted since.
        this.holder.selectFileOrGotoEditPage(this.order);
    }

    public OrderConfirmClickListener(SyleRioListAdapter holder, SyleRioListAdapter.OrdersViewHolder listener, OrderDetailBean order, Activity activity, int position) {
        this.holder = holder;
        this.listener = listener;
        this.order = order;
        this.activity = activity;
        this.position = position;
    }
}
