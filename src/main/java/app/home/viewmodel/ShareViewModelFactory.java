/*
 * Creates ShareViewModel for ViewModelProvider, each backed by a new ShareRepository over a new
 * HTTP data source; any other class is rejected with IllegalArgumentException.
 */
package app.home.viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.velvalia.aicloud_speech_transcriber.model.share.ShareHttpDataSource;
import com.velvalia.aicloud_speech_transcriber.model.share.ShareRepository;

import app.viewmodel.ShareViewModel;

import org.jetbrains.annotations.NotNull;

public final class ShareViewModelFactory implements ViewModelProvider.Factory{
    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // Only ShareViewModel or one of its supertypes passes, which keeps the cast below valid.
        if (modelClass.isAssignableFrom(ShareViewModel.class)) {
            return (T) new ShareViewModel(new ShareRepository(new ShareHttpDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
