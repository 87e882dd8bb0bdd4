/*
 * Builds StorageViewModel for ViewModelProvider, each time wiring a new repository over a new data
 * source; any unrelated class makes create throw IllegalArgumentException.
 */
package app.device.storage;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velvalia.recorder_pen.data.storage_manage.StorageManageDataSource;
import com.velvalia.recorder_pen.data.storage_manage.StorageManageRepository;

import org.jetbrains.annotations.NotNull;

public final class StorageViewModelFactory implements ViewModelProvider.Factory {
  @Override
  @NotNull
  public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
    // isAssignableFrom also accepts supertypes such as ViewModel itself, which get a
    // StorageViewModel.
    if (modelClass.isAssignableFrom(StorageViewModel.class)) {
      //noinspection unchecked
      return (T) new StorageViewModel(new StorageManageRepository(new StorageManageDataSource()));
    } else {
      throw new IllegalArgumentException("Unknown ViewModel class");
    }
  }
}
