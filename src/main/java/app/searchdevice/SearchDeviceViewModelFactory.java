/*
 * Creates SearchDeviceViewModel instances for ViewModelProvider, wiring each new view model to a
 * fresh SearchDeviceRepository built over a fresh SearchDeviceDataSource.
 */
package app.searchdevice;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.device.search.SearchDeviceViewModel;

import com.velvalia.recorder_pen.data.search_device.SearchDeviceDataSource;
import com.velvalia.recorder_pen.data.search_device.SearchDeviceRepository;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * ViewModel provider factory to instantiate SearchDeviceViewModel.
 * Required given SearchDeviceViewModel has a non-empty constructor
 */
public final class SearchDeviceViewModelFactory implements ViewModelProvider.Factory {

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Passes when modelClass is SearchDeviceViewModel or any supertype of it, including
        // ViewModel itself; every other class gets IllegalArgumentException.
        if (modelClass.isAssignableFrom(SearchDeviceViewModel.class)) {
            // The cast is unchecked; it holds because the requested class accepts a
            // SearchDeviceViewModel.
            return (T) new SearchDeviceViewModel(
                    new SearchDeviceRepository(new SearchDeviceDataSource()));
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
