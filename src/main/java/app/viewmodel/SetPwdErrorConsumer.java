/*
 * Error consumer for setting the initial password: it wraps the throwable in Result.Error and
 * posts it to LoginViewModel's setInitialPwdResult.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import io.reactivex.functions.Consumer;

public final class SetPwdErrorConsumer<T> implements Consumer<Throwable> {
    public final LoginViewModel viewModel;

    @Override
    public final void accept(Throwable e) {
        MutableLiveData setInitialPwdResult = this.viewModel.getSetInitialPwdResult();
        setInitialPwdResult.postValue(new Result.Error(e));
    }

    public SetPwdErrorConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }
}
