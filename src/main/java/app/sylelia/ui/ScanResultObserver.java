package app.sylelia.ui;

import androidx.lifecycle.Observer;

import com.torsatec.penblesdk.entity.BleDevice;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that receives scan result devices from [SyleLiaManagerViewModel] and adds them to the scan list via [BlueScanListAdapter].
 */
public final class ScanResultObserver<T> implements Observer<BleDevice> {
    public final SyleLiaManagerActivity activity;

    @Override
    public final void onChanged(BleDevice it) {
        // Throws if the activity's adapter field is still null, so this observer must only be
        // registered after initView has created the adapter.
        BlueScanListAdapter adapter = SyleLiaManagerActivity.getScanListAdapter(this.activity);
        // A null posted by the view model fails this check before it reaches the adapter.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        adapter.addDevice(it);
    }

    public ScanResultObserver(SyleLiaManagerActivity activity) {
        this.activity = activity;
    }
}
