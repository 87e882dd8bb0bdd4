/*
 * Hands each emitted BLE device, null included, straight to the home fragment's setter without any
 * check.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import com.torsatec.penblesdk.entity.BleDevice;

public final class BleDeviceObserver<T> implements Observer<BleDevice> {
    public final HomeFragment host;

    @Override
    public final void onChanged(BleDevice bleDevice) {
        HomeFragment.setBleDevice(host, bleDevice);
    }

    public BleDeviceObserver(HomeFragment homeFragment) {
        host = homeFragment;
    }
}
