package app.home.fragment;

import androidx.lifecycle.Observer;

import k.l.b.K;

public final class BlueSyncObserver<T> implements Observer<c.K.L> {

    @Override
    public final void onChanged(c.K.L workInfo) {
        HomeFragment owner = parent.owner;
        K.a(workInfo, "it");
        // default-argument bridge: mask 2 leaves the flag at its default
        HomeFragment.updateSyncProgress$default(owner, workInfo, false, 2, null);
    }

    public final WifiConnectionObserver parent;

    public BlueSyncObserver(WifiConnectionObserver parent) {
        this.parent = parent;
    }
}
