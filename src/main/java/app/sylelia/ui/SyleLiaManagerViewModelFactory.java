package app.sylelia.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Factory for creating [SyleLiaManagerViewModel] instances.
 * Injects the required [SyleLiaManagerRepository] into the ViewModel.
 */
public final class SyleLiaManagerViewModelFactory implements ViewModelProvider.Factory {

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        // Accepts SyleLiaManagerViewModel or any supertype of it, such as ViewModel itself; any
        // other class throws.
        if (!modelClass.isAssignableFrom(SyleLiaManagerViewModel.class)) {
            // message for IllegalArgumentException
            String error = "Unknown ViewModel class";
            throw new IllegalArgumentException(error);

        } else {
            // The cast is unchecked but holds because of the check above.
            return (T) (new SyleLiaManagerViewModel(new SyleLiaManagerRepository()));
        }
    }
}
