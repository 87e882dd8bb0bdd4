/*
 * Supplies ViewModelProvider with a DeviceManageViewModel built over a new DeviceManageRepository
 * and DeviceManageDataSource on each create call; any other class gets an
 * IllegalArgumentException.
 */
package app.update.devicemanage;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velvalia.recorder_pen.data.ble_manage.DeviceManageDataSource;
import com.velvalia.recorder_pen.data.ble_manage.DeviceManageRepository;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DeviceManageViewModelFactory implements ViewModelProvider.Factory {
    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom is true for DeviceManageViewModel and for its supertypes such as
        // ViewModel, so asking for those also yields this view model through an unchecked cast.
        if (modelClass.isAssignableFrom(DeviceManageViewModel.class)) {
            return (T) new DeviceManageViewModel(new DeviceManageRepository(new DeviceManageDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
