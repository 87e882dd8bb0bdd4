/*
 * Creates PersonalCenterViewModel for a ViewModelProvider. Each call wires a new repository over a
 * new data source.
 */
package app.home.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velvalia.aicloud_speech_transcriber.model.data.personalcenter.PersonalCenterDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.personalcenter.PersonalCenterRepository;

import org.jetbrains.annotations.NotNull;

public final class PersonalCenterViewModelFactory implements ViewModelProvider.Factory {
    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // isAssignableFrom accepts PersonalCenterViewModel or any supertype, such as ViewModel.
        // Any other requested class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(PersonalCenterViewModel.class)) {
            return (T) new PersonalCenterViewModel(new PersonalCenterRepository(new PersonalCenterDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
