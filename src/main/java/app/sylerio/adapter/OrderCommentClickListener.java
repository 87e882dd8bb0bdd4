/*
 * Sends a click to the adapter's action event as a delete-order request for the position captured
 * at construction.
 */
package app.sylerio.adapter;

import android.app.Activity;
import android.view.View;

public final class OrderCommentClickListener implements View.OnClickListener {
    public final SyleRioListAdapter holder;
    public final Activity activity;
    public final int position;

    @Override
    public final void onClick(View it) {
        SyleRioListAdapter.ActionEvent actionEvent = SyleRioListAdapter.getActionEvent(this.holder);
        // If the adapter has no action event, the click does nothing. The request carries only the
        // position, so the receiver maps it back to an order.
        if (actionEvent != null) {
            actionEvent.onDeleteOrder(this.position);
        }

    }

    public OrderCommentClickListener(SyleRioListAdapter holder, Activity activity, int position) {
        this.holder = holder;
        this.activity = activity;
        this.position = position;
    }
}
