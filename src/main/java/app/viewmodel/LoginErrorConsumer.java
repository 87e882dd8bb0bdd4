/*
 * Error callback for a phone-login stream: each throwable is wrapped as Result.Error and posted to
 * the view model's phone login LiveData.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoginErrorConsumer<T> implements Consumer<Throwable> {
    public final LoginViewModel viewModel;

    public LoginErrorConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Throwable e) {
        // Throws at once if a null error is delivered, before anything is posted.
        Intrinsics.checkNotNullExpressionValue(e, "it");
        this.viewModel.getPhoneLoginResult().postValue(new Result.Error(e));
    }
}
