/*
 * Builds a DeviceInfoViewModel for ViewModelProvider, with a repository over a new
 * DeviceInfoDataSource on each call; any other requested class gets an IllegalArgumentException.
 */
package app.update.deviceinfo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velvalia.recorder_pen.data.device_info.DeviceInfoDataSource;
import com.velvalia.recorder_pen.data.device_info.DeviceInfoRepository;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DeviceInfoViewModelFactory implements ViewModelProvider.Factory {

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts supertypes such as ViewModel, so those requests get a
        // DeviceInfoViewModel too; the cast to T is unchecked.
        if (modelClass.isAssignableFrom(DeviceInfoViewModel.class)) {
            return (T) new DeviceInfoViewModel(new DeviceInfoRepository(new DeviceInfoDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
