/*
 * Forwards each WorkInfo update of the Wi-Fi sync work to HomeFragment.handleSyncWork with the
 * flag true. The Bluetooth observers pass false.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.WorkInfo;

public final class WifiSyncObserver<T> implements Observer<WorkInfo> {

    @Override
    public final void onChanged(WorkInfo workInfo) {
        HomeFragment owner = parent.owner;
        Intrinsics.checkNotNullExpressionValue(workInfo, "it");
        owner.handleSyncWork(workInfo, true);
    }

    /**
     * Used only to reach the fragment as parent.owner.
     */
    public final WifiConnectionObserver parent;

    public WifiSyncObserver(WifiConnectionObserver parent) {
        this.parent = parent;
    }
}
