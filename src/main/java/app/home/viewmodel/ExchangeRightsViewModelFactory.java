/*
 * Creates ExchangeRightsViewModel for ViewModelProvider, each backed by a new
 * ExchangeRightsRepository over a new HTTP source; a request for any other class ends in
 * IllegalArgumentException.
 */
package app.home.viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.velvalia.aicloud_speech_transcriber.model.exchangerights.ExchangeRightsHttpSource;
import com.velvalia.aicloud_speech_transcriber.model.exchangerights.ExchangeRightsRepository;

import app.viewmodel.ExchangeRightsViewModel;

import org.jetbrains.annotations.NotNull;

public final class ExchangeRightsViewModelFactory implements ViewModelProvider.Factory {
    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // The unchecked cast holds because only this class or its supertypes get past the check.
        if (modelClass.isAssignableFrom(ExchangeRightsViewModel.class)) {
            return (T) new ExchangeRightsViewModel(new ExchangeRightsRepository(new ExchangeRightsHttpSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
