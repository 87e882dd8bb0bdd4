/*
 * Success callback for a phone login. The received LoginInfo is first passed to the view model's
 * LoginRepository through saveUserInfo, and only then posted as Result.Success to the phone login
 * LiveData.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginInfo;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginRepository;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoginInfoSaveConsumer<T> implements Consumer<LoginInfo> {
    public final LoginViewModel viewModel;

    public LoginInfoSaveConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(LoginInfo loginInfo) {
        LoginRepository loginRepository = LoginViewModel.getLoginRepository(this.viewModel);
        Intrinsics.checkNotNullExpressionValue(loginInfo, "it");
        // The save call has returned before observers are notified; if it throws, no success is
        // posted.
        loginRepository.saveUserInfo(loginInfo);
        this.viewModel.getPhoneLoginResult().postValue(new Result.Success<>(loginInfo));
    }
}
