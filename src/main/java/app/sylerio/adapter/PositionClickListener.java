/*
 * Reports a click on one list item to the callback held by its host. It passes the position that
 * was fixed when the listener was built.
 */
package app.sylerio.adapter;

import android.view.View;

import app.common.util.FastClickGuard;

public final class PositionClickListener implements View.OnClickListener {

    public final int position;

    public final ClickHost host;

    public PositionClickListener(ClickHost host, int position) {
        this.host = host;
        this.position = position;

    }

    @Override
    public final void onClick(View v) {

        // Ignore repeated clicks in quick succession
        if (FastClickGuard.isFastClick()) {
            return;
        }

        // The callback is looked up on each click, so a callback set later still applies. If it is
        // null, the click is dropped.
        final ClickCallback callback = ClickHost.getClickCallback(host);
        if (null != callback) {
            callback.onItemClick(position);
        }
    }
}
