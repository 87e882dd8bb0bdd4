/*
 * Supplies DeviceInfoViewModel to a ViewModelProvider, building it over a DeviceInfoRepository
 * that wraps a new DeviceInfoDataSource.
 */
package app.deviceinfo.handlers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velvalia.recorder_pen.data.device_info.DeviceInfoDataSource;
import com.velvalia.recorder_pen.data.device_info.DeviceInfoRepository;

import app.update.deviceinfo.DeviceInfoViewModel;

import org.jetbrains.annotations.NotNull;

public final class DeviceInfoViewModelFactory implements ViewModelProvider.Factory {

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // isAssignableFrom accepts DeviceInfoViewModel itself or any of its supertypes, such as
        // ViewModel. Any other class gets an IllegalArgumentException, and the cast to T is
        // unchecked.
        if (modelClass.isAssignableFrom(DeviceInfoViewModel.class)) {
            return (T) new DeviceInfoViewModel(new DeviceInfoRepository(new DeviceInfoDataSource()));
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
