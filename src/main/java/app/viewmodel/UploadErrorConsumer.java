/*
 * Error consumer that wraps the throwable in Result.Error and posts it to LoginViewModel's
 * sendValidatePhoneResult.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import io.reactivex.functions.Consumer;

public final class UploadErrorConsumer<T> implements Consumer<Throwable> {
    public final LoginViewModel viewModel;

    @Override
    public final void accept(Throwable e) {
        MutableLiveData sendValidatePhoneResult = this.viewModel.getSendValidatePhoneResult();
        sendValidatePhoneResult.postValue(new Result.Error(e));
    }

    public UploadErrorConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }
}
