/*
 * Creates DurationCardViewModel for ViewModelProvider, each backed by a new DurationCardRepository
 * over a new HTTP data source; a request for any other class ends in IllegalArgumentException.
 */
package app.home.viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardHttpDataSource;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardRepository;

import app.viewmodel.DurationCardViewModel;

import org.jetbrains.annotations.NotNull;

public final class DurationCardViewModelFactory implements ViewModelProvider.Factory{
    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // A request for DurationCardViewModel or one of its supertypes passes this check.
        if (modelClass.isAssignableFrom(DurationCardViewModel.class)) {
            return (T) new DurationCardViewModel(new DurationCardRepository(new DurationCardHttpDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
