/*
 * Builds a MainViewModel for ViewModelProvider and creates a new MainRepository over a new
 * MainDataSource on each create call.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velvalia.aicloud_speech_transcriber.model.data.main.MainDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.main.MainRepository;

import com.velvalia.aicloud_speech_transcriber.ui.my.MainViewModel;

import org.jetbrains.annotations.NotNull;

public final class MainViewModelFactory implements ViewModelProvider.Factory {

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // Accepts MainViewModel or a supertype of it; a request for an unrelated class throws
        // IllegalArgumentException before anything is built.
        if (!modelClass.isAssignableFrom(MainViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new MainViewModel(new MainRepository(new MainDataSource()));
    }
}
