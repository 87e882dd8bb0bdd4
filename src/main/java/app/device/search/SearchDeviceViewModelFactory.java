/*
 * Builds SearchDeviceViewModel for ViewModelProvider, each time wiring a new repository over a new
 * data source; any unrelated class makes create throw IllegalArgumentException.
 */
package app.device.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velvalia.recorder_pen.data.search_device.SearchDeviceDataSource;
import com.velvalia.recorder_pen.data.search_device.SearchDeviceRepository;

import org.jetbrains.annotations.NotNull;

public final class SearchDeviceViewModelFactory implements ViewModelProvider.Factory {
  @Override
  @NotNull
  public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
    // isAssignableFrom also accepts supertypes such as ViewModel itself, which get a
    // SearchDeviceViewModel.
    if (modelClass.isAssignableFrom(SearchDeviceViewModel.class)) {
      //noinspection unchecked
      return (T) new SearchDeviceViewModel(new SearchDeviceRepository(new SearchDeviceDataSource()));
    } else {
      throw new IllegalArgumentException("Unknown ViewModel class");
    }
  }
}
