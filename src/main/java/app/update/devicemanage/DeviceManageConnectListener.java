/*
 * Pushes each Bluetooth state change from the pen connection into DeviceManageViewModel's
 * bluetoothStatus LiveData through postValue, so the callback may arrive off the main thread; a
 * null status is posted as is.
 */
package app.update.devicemanage;

import com.velvalia.recorder_pen.data.model.SimplePenConnectListener;
import com.torsatec.penblesdk.entity.BluetoothStatus;

import org.jetbrains.annotations.Nullable;

public final class DeviceManageConnectListener extends SimplePenConnectListener {
    public final DeviceManageViewModel viewModel;

    public DeviceManageConnectListener(DeviceManageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void bleStateChange(@Nullable BluetoothStatus status) {
        viewModel.getBluetoothStatus().postValue(status);
    }
}
