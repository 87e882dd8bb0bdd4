/*
 * Opens the adapter's evaluation dialog for the bound order and its row position when clicked.
 * Both values are fixed when the listener is created, so the dialog receives them as they were at
 * binding time; the view holder and activity are stored but not read in onClick.
 */
package app.sylerio.adapter;

import android.app.Activity;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;

public final class OrderPayClickListener implements View.OnClickListener {
    public final SyleRioListAdapter holder;
    public final SyleRioListAdapter.OrdersViewHolder listener;
    public final OrderDetailBean order;
    public final Activity activity;
    public final int position;

    @Override
    public final void onClick(View it) {
        this.holder.showEvaluationDialog(this.order, this.position);
    }

    public OrderPayClickListener(SyleRioListAdapter holder, SyleRioListAdapter.OrdersViewHolder listener, OrderDetailBean order, Activity activity, int position) {
        this.holder = holder;
        this.listener = listener;
        this.order = order;
        this.activity = activity;
        this.position = position;
    }
}
