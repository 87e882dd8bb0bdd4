/*
 * Moves HistoryFragment's pager to page 1 and marks tab 1 as selected.
 */
package app.home.fragment;

import android.view.View;

/**
 * 切换到第1个TAB
 */
public final class TabOneClickListener implements View.OnClickListener {
    public TabOneClickListener(HistoryFragment host) {
        this.owner = host;
    }

    public final HistoryFragment owner;

    @Override
    public final void onClick(View it) {
        // The pager index and the selectTab index must be the same number, or the page shown and
        // the tab marked as selected get out of step.
        HistoryFragment.getViewPager(this.owner).setCurrentItem(1);
        HistoryFragment.selectTab(this.owner, 1);
    }
}
