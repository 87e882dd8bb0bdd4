/*
 * Handles the set-password result. Loading is dismissed on every call; then a success calls the
 * activity's success handler and an error passes its exception to the error handler.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.login.SetInitialPwdResBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.SetPasswordActivity;

import androidx.lifecycle.Observer;

public final class SetPasswordResultObserver<T> implements Observer<Result<SetInitialPwdResBean>> {
    public final SetPasswordActivity activity;

    public SetPasswordResultObserver(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Result<SetInitialPwdResBean> res) {
        SetPasswordActivity.dismissLoading(this.activity);
        // A null result or any other kind stops after dismissing loading, and the success data is
        // never read.
        if (res != null) {
            if (res instanceof Result.Success) {
                SetPasswordActivity.onSetPasswordSuccess(this.activity);
            } else if (res instanceof Result.Error) {
                SetPasswordActivity.onSetPasswordError(this.activity, ((Result.Error) res).getException());
            }
        }
    }
}
