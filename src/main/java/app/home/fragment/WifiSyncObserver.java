package app.home.fragment;

import androidx.lifecycle.Observer;

import k.l.b.K;

/**
 * Forwards wifi sync progress to the fragment with the wifi flag set to true.
 */
public final class WifiSyncObserver<T> implements Observer<c.K.L> {

    @Override
    public final void onChanged(c.K.L workInfo) {
        HomeFragment owner = parent.owner;
        K.a(workInfo, "it");
        HomeFragment.updateSyncProgress(owner, workInfo, true);
    }

    public final WifiConnectionObserver parent;

    public WifiSyncObserver(WifiConnectionObserver parent) {
        this.parent = parent;
    }
}
