/*
 * Creates SettingViewModel for a ViewModelProvider. Each new instance gets its own
 * SettingRepository over a fresh SettingDataSource.
 */
package app.home.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velvalia.aicloud_speech_transcriber.model.data.personalcenter.SettingDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.personalcenter.SettingRepository;

import org.jetbrains.annotations.NotNull;

public final class SettingViewModelFactory implements ViewModelProvider.Factory {
    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // isAssignableFrom accepts SettingViewModel or any supertype, such as ViewModel. Any other
        // requested class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(SettingViewModel.class)) {
            return (T) new SettingViewModel(new SettingRepository(new SettingDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
