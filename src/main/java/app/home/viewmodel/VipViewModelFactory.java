/*
 * Creates VipViewModel for ViewModelProvider, each backed by a new VipRepository over a new HTTP
 * data source; any other class is rejected with IllegalArgumentException.
 */
package app.home.viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.velvalia.aicloud_speech_transcriber.model.vip.VipHttpDataSource;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipRepository;

import app.viewmodel.VipViewModel;

import org.jetbrains.annotations.NotNull;

public final class VipViewModelFactory implements ViewModelProvider.Factory{
    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // Only VipViewModel or a supertype of it passes, so the cast below holds.
        if (modelClass.isAssignableFrom(VipViewModel.class)) {
            return (T) new VipViewModel(new VipRepository(new VipHttpDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
