/*
 * Handles the login result on the reset password screen. Loading is dismissed on every call. A
 * success then passes the inner login data to the activity's success handler, and an error passes
 * its exception to the error handler.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginInfo;
import com.velvalia.aicloud_speech_transcriber.view.activity.ResetPasswordActivity;

import androidx.lifecycle.Observer;

public final class ResetPasswordResultObserver<T> implements Observer<Result<LoginInfo>> {
    public final ResetPasswordActivity activity;

    public ResetPasswordResultObserver(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Result<LoginInfo> res) {
        ResetPasswordActivity.dismissLoading(this.activity);
        // A null result, or any other result kind such as subscribe, does nothing beyond
        // dismissing loading.
        if (res != null) {
            if (res instanceof Result.Success) {
                ResetPasswordActivity.onLoginSuccess(this.activity, ((LoginInfo) ((Result.Success) res).getData()).getData());
            } else if (res instanceof Result.Error) {
                ResetPasswordActivity.onLoginError(this.activity, ((Result.Error) res).getException());
            }
        }
    }
}
