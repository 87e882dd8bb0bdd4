/*
 * Forwards a click to the adapter's action event as a cancel-order request for the position
 * captured at construction.
 */
package app.sylerio.adapter;

import android.app.Activity;
import android.view.View;

public final class OrderShareClickListener implements View.OnClickListener {
    public final SyleRioListAdapter holder;
    public final Activity activity;
    public final int position;

    @Override
    public final void onClick(View it) {
        SyleRioListAdapter.ActionEvent actionEvent = SyleRioListAdapter.getActionEvent(this.holder);
        // When the adapter has no action event set, the click has no effect.
        if (actionEvent != null) {
            actionEvent.onCancelOrder(this.position);
        }

    }

    public OrderShareClickListener(SyleRioListAdapter holder, Activity activity, int position) {
        this.holder = holder;
        this.activity = activity;
        this.position = position;
    }
}
