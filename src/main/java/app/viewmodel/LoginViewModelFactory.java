/*
 * Builds a LoginViewModel for ViewModelProvider and wires a new LoginRepository over a new
 * LoginDataSource on every create call.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginRepository;

import org.jetbrains.annotations.NotNull;

public final class LoginViewModelFactory implements ViewModelProvider.Factory {

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // The check passes for LoginViewModel or any supertype of it, such as ViewModel; any other
        // class throws.
        if (!modelClass.isAssignableFrom(LoginViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new LoginViewModel(new LoginRepository(new LoginDataSource()));
    }
}
