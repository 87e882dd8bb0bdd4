/*
 * On click, asks the adapter to change its evaluation view for the row position that was captured
 * when this listener was made.
 */
package app.sylerio.adapter;

import android.view.View;

public final class OrderViewClickListener implements View.OnClickListener {
    public final SyleRioListAdapter holder;
    public final int position;

    @Override
    public final void onClick(View it) {
        this.holder.changeEvaluationView(this.position);
    }

    public OrderViewClickListener(SyleRioListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
