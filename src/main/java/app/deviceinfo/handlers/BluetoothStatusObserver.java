/*
 * Turns Bluetooth status changes seen by DeviceInfoActivity into an app-wide event. When the
 * status is DISCONNECTED it logs and posts a BleEvent of type DISCONNECTED on the default
 * EventBus, so any subscriber registered there learns of the disconnect.
 */
package app.deviceinfo.handlers;

import androidx.lifecycle.Observer;

import com.velvalia.recorder_pen.data.model.BLEEVENTTYPE;
import com.velvalia.recorder_pen.data.model.BleEvent;
import com.velvalia.recorder_pen.ui.deviceinfo.DeviceInfoActivity;
import com.torsatec.penblesdk.entity.BluetoothStatus;

import common.util.Logger;

import org.greenrobot.eventbus.EventBus;

public final class BluetoothStatusObserver<T> implements Observer<BluetoothStatus> {

    public BluetoothStatusObserver(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    public final DeviceInfoActivity activity;

    @Override
    public final void onChanged(BluetoothStatus bluetoothStatus) {

        // Null returns early because switching on a null enum would throw a NullPointerException.
        if (bluetoothStatus == null) {
            return;
        }
        switch (((BluetoothStatus) bluetoothStatus)) {
            case DISCONNECTED:
                Logger.log(DeviceInfoActivity.getTagOf(activity), "------------发送断开通知");
                EventBus.getDefault().post(new BleEvent(BLEEVENTTYPE.DISCONNECTED));
                break;
            // Every other status is ignored.
            default:
                break;
        }
    }
}
