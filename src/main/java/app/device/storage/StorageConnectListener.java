/*
 * Connection listener for StorageViewModel that handles only Bluetooth state changes, forwarding
 * each one, including null, to the view model's bleStatus LiveData; all other callbacks keep the
 * base class behaviour.
 */
package app.device.storage;

import com.velvalia.recorder_pen.data.model.SimplePenConnectListener;
import com.torsatec.penblesdk.entity.BluetoothStatus;

import org.jetbrains.annotations.Nullable;

public final class StorageConnectListener extends SimplePenConnectListener {

  public final StorageViewModel viewModel;

  public StorageConnectListener(StorageViewModel storageViewModel) {
    this.viewModel = storageViewModel;
  }

  @Override public void bleStateChange(@Nullable BluetoothStatus status) {
    viewModel.getBleStatus().postValue(status);
  }
}
