/*
 * Closes the device management activity when the Bluetooth status becomes DISCONNECTED; every
 * other status is ignored.
 */
package app.ui.devices;

import androidx.lifecycle.Observer;

import com.velvalia.recorder_pen.ui.device_management.DeviceManagementActivity;
import com.torsatec.penblesdk.entity.BluetoothStatus;

/**
 * 蓝牙连接断开后关闭Activity
 */
public final class BluetoothStatusObserver<T> implements Observer<BluetoothStatus> {

    public final DeviceManagementActivity activity;

    public BluetoothStatusObserver(DeviceManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(BluetoothStatus bluetoothStatus) {
        // A switch on a null enum throws NullPointerException, so null is dropped first.
        if (bluetoothStatus == null) {
            return;
        }

        switch (bluetoothStatus) {
            case DISCONNECTED:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
