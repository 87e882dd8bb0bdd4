/*
 * Handles the send-validation-code request on the modify or forget password screen. Subscribe
 * shows loading. Success hides it, opens the keyboard on the code field, disables the get-code
 * link, starts the activity's countdown timer and marks the activity as counting down. Errors hide
 * loading and then either show the phone-not-exist message or ask the user to check the network.
 */
package app.ui.callback;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.login.SendValidatePhoneResBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.ModifyOrForgetPwdActivity;

import androidx.lifecycle.Observer;

import app.net.response.ApiException;
import app.common.util.ToastUtils;
import app.core.SoftInputUtil;

/**
 * ModifyOrForgetPwdActivity 页面 获取验证码 Observer
 */
public final class ValidateCodeObserver<T> implements Observer<Result<? extends SendValidatePhoneResBean>> {

    public final ModifyOrForgetPwdActivity activity;

    @Override
    public final void onChanged(Result<? extends SendValidatePhoneResBean> result) {
        // A null result is ignored entirely, leaving any loading view as it was.
        if (result != null) {
            if (result instanceof Result.Subscribe) {
                ModifyOrForgetPwdActivity.showLoading(this.activity);
                return;
            } else if (result instanceof Result.Success) {
                ModifyOrForgetPwdActivity.hideLoading(this.activity);
                ModifyOrForgetPwdActivity modifyOrForgetPwdActivity = this.activity;
                SoftInputUtil.showKeyboard((Activity) modifyOrForgetPwdActivity, (EditText) modifyOrForgetPwdActivity.findViewById(R.id.edit_validate_code));
                TextView tv_get_validate_code = (TextView) this.activity.findViewById(R.id.tv_get_validate_code);
                // The link is disabled before the countdown starts, so it cannot be tapped again
                // right after a successful send.
                tv_get_validate_code.setEnabled(false);
                ModifyOrForgetPwdActivity.getCountDownTimer(this.activity).start();
                ModifyOrForgetPwdActivity.setCountingDown(this.activity, true);
                return;
            } else if (result instanceof Result.Error) {
                ModifyOrForgetPwdActivity.hideLoading(this.activity);
                Result.Error error = (Result.Error) result;
                if (error.getException() instanceof ApiException) {
                    // API code 405 gets its own message through showPhoneNotExist; any other API
                    // code falls back to the network hint.
                    if (((ApiException) error.getException()).code == 405) {
                        ModifyOrForgetPwdActivity.showPhoneNotExist(this.activity);
                        return;
                    }
                    ToastUtils.showToast(this.activity, this.activity.getString(R.string.please_check_network));
                    return;
                }
                // Failures that are not ApiException, such as an I/O error, show the same network
                // hint.
                ToastUtils.showToast(this.activity, this.activity.getString(R.string.please_check_network));
            }
        }
    }

    public ValidateCodeObserver(ModifyOrForgetPwdActivity modifyOrForgetPwdActivity) {
        this.activity = modifyOrForgetPwdActivity;
    }
}
