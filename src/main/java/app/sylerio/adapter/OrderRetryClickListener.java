/*
 * Calls the holder's item-click listener with the stored position when clicked. The holder must
 * have a listener set, because getOnItemClickListener is called without a null check.
 */
package app.sylerio.adapter;

import android.view.View;

public final class OrderRetryClickListener implements View.OnClickListener {
    public final OrderHolder holder;
    public final int position;

    @Override
    public final void onClick(View it) {
        this.holder.getOnItemClickListener().onItemClick(this.position);
    }

    public OrderRetryClickListener(OrderHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
