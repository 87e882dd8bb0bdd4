package app.update.deviceinfo;

import c.v.ViewModel;
import c.v.ViewModelProvider;

import k.l.b.Intrinsics;

import p.e.a.NotNull;

/**
 * Builds UpdateViewModel with no dependencies; any class that UpdateViewModel cannot be assigned
 * to throws.
 */
public final class UpdateViewModelFactory implements ViewModelProvider.Factory {

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.f(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(UpdateViewModel.class)) {
            return (T) new UpdateViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
