/*
 * Asks the adapter to show its cancel dialog for the stored row position. No action event is
 * consulted, so the dialog opens whether or not one is registered.
 */
package app.sylerio.adapter;

import android.view.View;

public final class OrderDeleteClickListener implements View.OnClickListener {
    public final SyleRioListAdapter holder;
    public final int position;

    @Override
    public final void onClick(View it) {
        this.holder.showCancelDialog(this.position);
    }

    public OrderDeleteClickListener(SyleRioListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
