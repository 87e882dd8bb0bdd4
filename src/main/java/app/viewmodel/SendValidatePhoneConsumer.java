/*
 * Posts every response from the send-validate-phone request as Result.Success to the view model's
 * matching LiveData.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.login.SendValidatePhoneResBean;

import io.reactivex.functions.Consumer;

public final class SendValidatePhoneConsumer<T> implements Consumer<SendValidatePhoneResBean> {
    public final LoginViewModel viewModel;

    public SendValidatePhoneConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(SendValidatePhoneResBean sendValidatePhoneResBean) {
        // Neither a null check nor a code check is made, so observers must inspect the bean
        // themselves.
        this.viewModel.getSendValidatePhoneResult().postValue(new Result.Success<>(sendValidatePhoneResBean));
    }
}
