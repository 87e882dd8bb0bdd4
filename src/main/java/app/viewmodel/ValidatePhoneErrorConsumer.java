/*
 * Error consumer for phone validation: it wraps the throwable in Result.Error and posts it to
 * LoginViewModel's validatePhoneResult.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import io.reactivex.functions.Consumer;

public final class ValidatePhoneErrorConsumer<T> implements Consumer<Throwable> {
    public final LoginViewModel viewModel;

    @Override
    public final void accept(Throwable e) {
        MutableLiveData validatePhoneResult = this.viewModel.getValidatePhoneResult();
        validatePhoneResult.postValue(new Result.Error(e));
    }

    public ValidatePhoneErrorConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }
}
