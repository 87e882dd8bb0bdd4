/*
 * Creates HomeViewModel for ViewModelProvider, giving each one a new HomeRepository built on a new
 * HomeDataSource, and refuses any other class with IllegalArgumentException.
 */
package app.home.viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.velvalia.aicloud_speech_transcriber.model.data.home.HomeDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.home.HomeRepository;

import org.jetbrains.annotations.NotNull;

public final class HomeViewModelFactory implements ViewModelProvider.Factory {

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // Only HomeViewModel or a supertype of it passes; the cast relies on this.
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel(new HomeRepository(new HomeDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
