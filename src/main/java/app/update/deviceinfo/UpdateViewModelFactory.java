/*
 * Creates UpdateViewModel with its no-argument constructor for ViewModelProvider; a requested
 * class that UpdateViewModel cannot be assigned to gets an IllegalArgumentException, and the cast
 * to T is unchecked.
 */
package app.update.deviceinfo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UpdateViewModelFactory implements ViewModelProvider.Factory {

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(UpdateViewModel.class)) {
            return (T) new UpdateViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
