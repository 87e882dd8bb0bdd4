/*
 * Forwards Bluetooth state changes from the pen connection into DeviceInfoViewModel's
 * bluetoothStatus LiveData, overriding only bleStateChange.
 */
package app.update.deviceinfo;

import com.velvalia.recorder_pen.data.model.SimplePenConnectListener;
import com.torsatec.penblesdk.entity.BluetoothStatus;

import org.jetbrains.annotations.Nullable;

public final class DeviceConnectListener extends SimplePenConnectListener {
    public final DeviceInfoViewModel viewModel;

    public DeviceConnectListener(DeviceInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void bleStateChange(@Nullable BluetoothStatus status) {
        // postValue lets this callback arrive on any thread; a null status is posted as is.
        viewModel.getBluetoothStatus().postValue(status);
    }
}
