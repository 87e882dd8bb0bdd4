/*
 * Creates SplashViewModel for ViewModelProvider with a SplashRepository that pairs a new HTTP data
 * source with a new local data source; any other class is rejected with IllegalArgumentException.
 */
package app.home.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velvalia.aicloud_speech_transcriber.model.splash.SplashHttpDataSource;
import com.velvalia.aicloud_speech_transcriber.model.splash.SplashLocalDataSource;
import com.velvalia.aicloud_speech_transcriber.model.splash.SplashRepository;

import app.viewmodel.SplashViewModel;

import org.jetbrains.annotations.NotNull;

public final class SplashViewModelFactory implements ViewModelProvider.Factory {
    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // Only SplashViewModel or one of its supertypes passes, which keeps the cast below valid.
        if (modelClass.isAssignableFrom(SplashViewModel.class)) {
            return (T) new SplashViewModel(new SplashRepository(new SplashHttpDataSource(),new SplashLocalDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
