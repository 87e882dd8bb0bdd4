/*
 * Moves HistoryFragment's pager to page 0 and marks tab 0 as selected.
 */
package app.home.fragment;

import android.view.View;

/**
 * 切换到第0个TAB
 */
public final class TabZeroClickListener implements View.OnClickListener {
    public TabZeroClickListener(HistoryFragment host) {
        this.owner = host;
    }

    public final HistoryFragment owner;

    @Override
    public final void onClick(View it) {
        // The same index goes to the pager and to selectTab, so the shown page and the selected
        // tab agree.
        HistoryFragment.getViewPager(this.owner).setCurrentItem(0);
        HistoryFragment.selectTab(this.owner, 0);
    }
}
