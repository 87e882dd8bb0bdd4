/*
 * Passes a click to the adapter's action event as a pay-order request for the stored position.
 */
package app.sylerio.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OrderCancelClickListener implements View.OnClickListener {
    public final SyleRioListAdapter holder;
    public final int position;

    @Override
    public final void onClick(View it) {
        // This handler requires an action event: if none is set, throwNpe raises a
        // NullPointerException before the call is made.
        SyleRioListAdapter.ActionEvent actionEvent = SyleRioListAdapter.getActionEvent(this.holder);
        if (actionEvent == null) {
            Intrinsics.throwNpe();
        }

        actionEvent.onPayOrder(this.position);
    }

    public OrderCancelClickListener(SyleRioListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
