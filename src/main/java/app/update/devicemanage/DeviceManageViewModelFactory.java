package app.update.devicemanage;

import c.v.ViewModel;
import c.v.ViewModelProvider;

import com.velvalia.recorder_pen.data.ble_manage.DeviceManageDataSource;
import com.velvalia.recorder_pen.data.ble_manage.DeviceManageRepository;

import k.l.b.Intrinsics;

import p.e.a.NotNull;

/**
 * Builds DeviceManageViewModel with a fresh repository and data source; other classes throw.
 */
public final class DeviceManageViewModelFactory implements ViewModelProvider.Factory {
    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.f(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(DeviceManageViewModel.class)) {
            return (T) new DeviceManageViewModel(new DeviceManageRepository(new DeviceManageDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
