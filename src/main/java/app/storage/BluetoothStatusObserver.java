/*
 * Watches BluetoothStatus changes for the storage management screen and turns a disconnect into an
 * app-wide event. On DISCONNECTED it logs a fixed message under the activity's tag and posts a
 * BleEvent of type DISCONNECTED to the default EventBus. Null and every other status are ignored.
 */
package app.storage;

import common.util.Logger;

import androidx.lifecycle.Observer;

import com.velvalia.recorder_pen.data.model.BLEEVENTTYPE;
import com.velvalia.recorder_pen.data.model.BleEvent;
import com.velvalia.recorder_pen.ui.storage_management.StorageManagementActivity;
import com.torsatec.penblesdk.entity.BluetoothStatus;

import org.greenrobot.eventbus.EventBus;

public final class BluetoothStatusObserver<T> implements Observer<BluetoothStatus> {
    public final StorageManagementActivity activity;

    public BluetoothStatusObserver(StorageManagementActivity storageManagementActivity) {
        this.activity = storageManagementActivity;
    }

    @Override
    public final void onChanged(BluetoothStatus bluetoothStatus) {
        if (bluetoothStatus != null && bluetoothStatus == BluetoothStatus.DISCONNECTED) {
            Logger.log(StorageManagementActivity.getTag(this.activity), new Object[]{"------------发送断开通知"});
            EventBus.getDefault().post(new BleEvent(BLEEVENTTYPE.DISCONNECTED));
        }
    }
}
