/*
 * Error callback for the password-login stream: each throwable is posted as Result.Error to the
 * view model's password login LiveData.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class PwdLoginErrorConsumer<T> implements Consumer<Throwable> {
    public final LoginViewModel viewModel;

    public PwdLoginErrorConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Throwable e) {
        // A null error throws here, before anything is posted.
        Intrinsics.checkNotNullExpressionValue(e, "it");
        this.viewModel.getPwdLoginResult().postValue(new Result.Error(e));
    }
}
