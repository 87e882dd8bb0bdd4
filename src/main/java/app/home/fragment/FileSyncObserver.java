/*
 * Forwards each WorkInfo update of the Bluetooth sync work, started after a pen recording stops,
 * to HomeFragment.handleSyncWork with the flag false.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.WorkInfo;

public final class FileSyncObserver<T> implements Observer<WorkInfo> {

    @Override
    public final void onChanged(WorkInfo workInfo) {
        HomeFragment owner = parent.owner;
        Intrinsics.checkNotNullExpressionValue(workInfo, "it");
        // default-argument bridge: mask 2 leaves the flag at its default
        owner.handleSyncWork(workInfo, false);
    }

    /**
     * Used only to reach parent.owner, the fragment that RecordStopObserver serves.
     */
    public final RecordStopObserver parent;


    public FileSyncObserver(RecordStopObserver parent) {
        this.parent = parent;
    }
}
