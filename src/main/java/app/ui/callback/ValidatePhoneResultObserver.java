/*
 * Handles the phone validation result on the modify-or-forget-password screen. It dismisses
 * loading first. A subscribe result then shows loading again, a success calls the phone-validated
 * handler, and an error leaves loading hidden.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.login.ValidatePhoneResBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.ModifyOrForgetPwdActivity;

import androidx.lifecycle.Observer;

public final class ValidatePhoneResultObserver<T> implements Observer<Result<ValidatePhoneResBean>> {
    public final ModifyOrForgetPwdActivity activity;

    public ValidatePhoneResultObserver(ModifyOrForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Result<ValidatePhoneResBean> res) {
        // Because dismissal comes first, a subscribe result hides and then re-shows loading, and a
        // null result only hides it.
        ModifyOrForgetPwdActivity.dismissLoading(this.activity);
        if (res != null) {
            if (res instanceof Result.Subscribe) {
                ModifyOrForgetPwdActivity.showLoading(this.activity);
            } else if (res instanceof Result.Success) {
                ModifyOrForgetPwdActivity.dismissLoading(this.activity);
                ModifyOrForgetPwdActivity.onPhoneValidated(this.activity);
            } else if (res instanceof Result.Error) {
                ModifyOrForgetPwdActivity.dismissLoading(this.activity);
            }
        }
    }
}
