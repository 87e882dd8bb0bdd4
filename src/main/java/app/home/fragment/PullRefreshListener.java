/*
 * Pull-to-refresh listener that reloads HomeFragment's list.
 */
package app.home.fragment;

import org.jetbrains.annotations.NotNull;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class PullRefreshListener implements OnRefreshListener {
    public PullRefreshListener(HomeFragment host) {
        this.owner = host;
    }

    public final HomeFragment owner;

    @Override
    public final void onRefresh(@NotNull RefreshLayout it) {
        // Same call and false flag as AutoRefreshTask, so a manual pull and the timer refresh
        // behave alike; the RefreshLayout is not used.
        HomeFragment.refreshList(this.owner, false);
    }
}
