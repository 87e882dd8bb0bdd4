/*
 * Click listener that reloads HistoryFragment's records; the clicked view is not used.
 */
package app.home.fragment;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public RefreshClickListener(HistoryFragment host) {
        this.owner = host;
    }

    public final HistoryFragment owner;

    @Override
    public final void onClick(View it) {
        HistoryFragment.refreshRecords(this.owner);
    }
}
