/*
 * Success callback for a password reset. The returned LoginInfo is saved through the view model's
 * LoginRepository and then posted as Result.Success to the reset-password LiveData.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginInfo;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginRepository;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPwdInfoSaveConsumer<T> implements Consumer<LoginInfo> {
    public final LoginViewModel viewModel;

    public ResetPwdInfoSaveConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(LoginInfo loginInfo) {
        LoginRepository loginRepository = LoginViewModel.getLoginRepository(this.viewModel);
        Intrinsics.checkNotNullExpressionValue(loginInfo, "it");
        // The save happens before the post; if it throws, observers never see the success.
        loginRepository.saveUserInfo(loginInfo);
        this.viewModel.getResetPwdResult().postValue(new Result.Success<>(loginInfo));
    }
}
