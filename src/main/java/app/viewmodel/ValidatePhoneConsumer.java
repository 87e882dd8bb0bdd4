/*
 * Success consumer for phone validation: it wraps the ValidatePhoneResBean in Result.Success and
 * posts it to LoginViewModel's validatePhoneResult.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.login.ValidatePhoneResBean;

import io.reactivex.functions.Consumer;

public final class ValidatePhoneConsumer<T> implements Consumer<ValidatePhoneResBean> {
    public final LoginViewModel viewModel;

    @Override
    public final void accept(ValidatePhoneResBean validatePhoneResBean) {
        this.viewModel.getValidatePhoneResult().postValue(new Result.Success<>(validatePhoneResBean));
    }

    public ValidatePhoneConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }
}
