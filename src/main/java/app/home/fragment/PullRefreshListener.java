package app.home.fragment;

import org.jetbrains.annotations.NotNull;

/**
 * Pull-to-refresh callback for the home list.
 */
public final class PullRefreshListener implements f.i.a.b.g.d_2 {
    public PullRefreshListener(HomeFragment host) {
        this.owner = host;
    }

    public final HomeFragment owner;

    @Override
    public final void a(@NotNull f.i.a.b.a.j_2 it) {
        // Same refresh call as the timer task, with false as the flag.
        HomeFragment.refreshList(this.owner, false);
    }
}
