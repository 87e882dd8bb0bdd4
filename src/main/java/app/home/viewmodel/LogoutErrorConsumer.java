/*
 * Turns a failed logout into a Result.Error on the setting view model's logout LiveData. It uses
 * setValue, which must be called on the main thread.
 */
package app.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import io.reactivex.functions.Consumer;

public final class LogoutErrorConsumer<T> implements Consumer<Throwable> {
    public final SettingViewModel viewModel;

    public LogoutErrorConsumer(SettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable it) {
        MutableLiveData logoutResult = this.viewModel.getLogoutResult();
        logoutResult.setValue(new Result.Error(it));
    }
}
