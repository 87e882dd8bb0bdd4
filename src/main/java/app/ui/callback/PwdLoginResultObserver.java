/*
 * Ends a password login attempt from its result. Any non-null result hides loading. Success calls
 * onLoginSuccess, and an error goes either to showUserNotFound or to showError with the exception.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginInfo;
import com.velvalia.aicloud_speech_transcriber.view.activity.PwdLoginActivity;

import androidx.lifecycle.Observer;
import app.net.response.ApiException;

public final class PwdLoginResultObserver<T> implements Observer<Result<LoginInfo>> {

    public final PwdLoginActivity activity;

    @Override
    public final void onChanged(Result<LoginInfo> loginResult) {
        // A null result leaves the loading indicator showing.
        if (loginResult != null) {
            PwdLoginActivity.hideLoading(activity);
            if (loginResult instanceof Result.Success) {
                PwdLoginActivity.onLoginSuccess(activity);
            } else if (loginResult instanceof Result.Error) {
                if (((Result.Error) loginResult).getException() instanceof ApiException) {
                    // Only an ApiException with code 405 goes to showUserNotFound. Any other code,
                    // or any other exception type, is shown as a generic error.
                    if (((ApiException) ((Result.Error) loginResult).getException()).code == 405) {
                        PwdLoginActivity.showUserNotFound(activity);
                    } else {
                        PwdLoginActivity.showError(activity, ((Result.Error) loginResult).getException());
                    }
                } else {
                    PwdLoginActivity.showError(activity, ((Result.Error) loginResult).getException());
                }
            }
        }
    }

    public PwdLoginResultObserver(final PwdLoginActivity activity) {
        this.activity = activity;
    }
}
