/*
 * Success callback for a password login. The received LoginInfo is saved through the view model's
 * LoginRepository and then posted as Result.Success to the password login LiveData.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginInfo;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginRepository;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class PwdLoginInfoSaveConsumer<T> implements Consumer<LoginInfo> {
    public final LoginViewModel viewModel;

    public PwdLoginInfoSaveConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(LoginInfo loginInfo) {
        LoginRepository loginRepository = LoginViewModel.getLoginRepository(this.viewModel);
        Intrinsics.checkNotNullExpressionValue(loginInfo, "it");
        // Saving comes first, so an exception from saveUserInfo means no success value is ever
        // posted.
        loginRepository.saveUserInfo(loginInfo);
        this.viewModel.getPwdLoginResult().postValue(new Result.Success<>(loginInfo));
    }
}
