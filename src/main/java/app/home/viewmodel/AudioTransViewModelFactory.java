/*
 * Supplies AudioTransViewModel to ViewModelProvider, giving each created instance its own new
 * AudioTransRepository, and rejects any other class with IllegalArgumentException.
 */
package app.home.viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.velvalia.aicloud_speech_transcriber.model.data.audio.AudioTransRepository;

import app.viewmodel.AudioTransViewModel;

import org.jetbrains.annotations.NotNull;

public final class AudioTransViewModelFactory implements ViewModelProvider.Factory {
    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(AudioTransViewModel.class)) {
            // The unchecked cast holds because the check above lets only this class or its
            // supertypes through.
            return (T) new AudioTransViewModel(new AudioTransRepository());
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
