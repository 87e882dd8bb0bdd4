/*
 * Error callback for the password-reset stream: each throwable is posted as Result.Error to the
 * view model's reset-password LiveData.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPwdErrorConsumer<T> implements Consumer<Throwable> {
    public final LoginViewModel viewModel;

    public ResetPwdErrorConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Throwable e) {
        // A null throwable throws here, so nothing is posted for it.
        Intrinsics.checkNotNullExpressionValue(e, "it");
        this.viewModel.getResetPwdResult().postValue(new Result.Error(e));
    }
}
