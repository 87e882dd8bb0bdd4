/*
 * Wraps the logout response in Result.Success and sets it on the setting view model's logout
 * LiveData. It uses setValue, so it must run on the main thread.
 */
package app.home.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.settting.LogoutResBean;

import io.reactivex.functions.Consumer;

public final class LogoutSuccessConsumer<T> implements Consumer<LogoutResBean> {
    public final SettingViewModel viewModel;

    public LogoutSuccessConsumer(SettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(LogoutResBean it) {
        this.viewModel.getLogoutResult().setValue(new Result.Success<>(it));
    }
}
