/*
 * When the phone validation request is subscribed, posts Result.Subscribe to LoginViewModel's
 * validatePhoneResult before any result arrives.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ValidatePhoneStartConsumer<T> implements Consumer<Disposable> {
    public final LoginViewModel viewModel;

    @Override
    public final void accept(Disposable disposable) {
        this.viewModel.getValidatePhoneResult().postValue(Result.Subscribe.INSTANCE);
    }

    public ValidatePhoneStartConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }
}
