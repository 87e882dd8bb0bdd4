/*
 * Success consumer for setting the initial password: it wraps the SetInitialPwdResBean in
 * Result.Success and posts it to LoginViewModel's setInitialPwdResult.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.login.SetInitialPwdResBean;

import io.reactivex.functions.Consumer;

public final class SetPwdConsumer<T> implements Consumer<SetInitialPwdResBean> {
    public final LoginViewModel viewModel;

    @Override
    public final void accept(SetInitialPwdResBean setInitialPwdResBean) {
        this.viewModel.getSetInitialPwdResult().postValue(new Result.Success<>(setInitialPwdResBean));
    }

    public SetPwdConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }
}
