package app.home.fragment;

import java.util.TimerTask;

/**
 * Timer task for periodic refresh; it runs on the Timer thread, not the main thread.
 */
public final class AutoRefreshTask extends TimerTask {
    public AutoRefreshTask(HomeFragment host) {
        this.owner = host;
    }

    public final HomeFragment owner;

    @Override
    public void run() {
        HomeFragment.refreshList(this.owner, false);
    }
}
