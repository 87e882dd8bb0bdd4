/*
 * Hands the phone login result to the login screen. Any non-null result hides loading. A success
 * then passes its LoginInfo to the success handler, and an error passes its exception to the error
 * handler.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginInfo;
import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;

import androidx.lifecycle.Observer;

/**
 *  PhoneLoginActivity链接  接收到登录指令后进行回调
 */
public final class LoginResultObserver<T> implements Observer<Result<LoginInfo>> {
    public final PhoneLoginActivity activity;

    @Override
    public final void onChanged(Result<LoginInfo> result) {
        // Null is ignored and leaves loading as it was; a Subscribe or any other result type only
        // hides loading.
        if (result != null) {
            PhoneLoginActivity.hideLoading(activity);
            if (result instanceof Result.Success) {
                PhoneLoginActivity.handleLoginSuccess(activity, (LoginInfo) ((Result.Success) result).getData());
            } else if (result instanceof Result.Error) {
                PhoneLoginActivity.handleLoginError(activity, ((Result.Error) result).getException());
            }
        }
    }

    public LoginResultObserver(PhoneLoginActivity phoneLoginActivity) {
        this.activity = phoneLoginActivity;
    }
}
