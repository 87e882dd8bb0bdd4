/*
 * When sending the phone validation request is subscribed, posts Result.Subscribe to
 * LoginViewModel's sendValidatePhoneResult, which marks the request as started.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class UploadStartConsumer<T> implements Consumer<Disposable> {
    public final LoginViewModel viewModel;

    @Override
    public final void accept(Disposable disposable) {
        this.viewModel.getSendValidatePhoneResult().postValue(Result.Subscribe.INSTANCE);
    }

    public UploadStartConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }
}
