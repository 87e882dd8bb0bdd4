package app.home.fragment;

import androidx.lifecycle.Observer;

import k.l.b.K;

/**
 * Forwards Bluetooth sync work progress to the fragment.
 */
public final class FileSyncObserver<T> implements Observer<c.K.L> {

    @Override
    public final void onChanged(c.K.L workInfo) {
        HomeFragment owner = parent.owner;
        K.a(workInfo, "it");
        // default-argument bridge: mask 2 leaves the flag at its default
        HomeFragment.updateSyncProgress$default(owner, workInfo, false, 2, null);
    }

    public final RecordStopObserver parent;


    public FileSyncObserver(RecordStopObserver parent) {
        this.parent = parent;
    }
}
