/*
 * Handles the result of sending a login validation code, and any non-null result hides loading. A
 * success opens the keyboard on the code field, disables the get-code text, starts the activity's
 * countdown timer and marks it as counting. An error shows a too-frequent dialog for an
 * ApiException with code 405, and a check-network toast for every other error.
 */
package app.ui.callback;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.login.SendValidatePhoneResBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;

import androidx.lifecycle.Observer;
import app.core.SoftInputUtil;
import app.net.response.ApiException;
import app.common.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 *  PhoneLoginActivity链接 接收到验证码发送指令后的回调
 */
public final class ValidateCodeSendObserver<T> implements Observer<Result<? extends SendValidatePhoneResBean>> {
    public final PhoneLoginActivity activity;

    @Override
    public final void onChanged(Result<? extends SendValidatePhoneResBean> result) {
        // Null does nothing, and a Subscribe or any other result type only hides loading.
        if (result != null) {
            PhoneLoginActivity.hideLoading(activity);
            if (result instanceof Result.Success) {
                PhoneLoginActivity phoneLoginActivity = activity;
                EditText editText = (EditText) phoneLoginActivity.findViewById(R.id.edit_validate_code);
                SoftInputUtil.showKeyboard(phoneLoginActivity, editText);
                TextView textView = (TextView) activity.findViewById(R.id.tv_get_validate_code);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tv_get_validate_code");
                // The get-code text stays disabled until the countdown's finish enables it again.
                textView.setEnabled(false);
                // The timer comes from the activity, so each success starts that same instance;
                // the counting flag is set only after start.
                PhoneLoginActivity.getCountDownTimer(activity).start();
                PhoneLoginActivity.setCountingDown(activity, true);
            } else if (result instanceof Result.Error) {
                Result.Error error = (Result.Error) result;
                // A non-API exception and an API error with any code other than 405 both get the
                // same network toast.
                if (error.getException() instanceof ApiException) {
                    if (((ApiException) error.getException()).code == 405) {
                        PhoneLoginActivity.showTooFrequentDialog(activity);
                    } else {
                        Activity phoneLoginActivity2 = activity;
                        ToastUtils.showToast(phoneLoginActivity2, phoneLoginActivity2.getString(R.string.please_check_network));
                    }
                } else {
                    Activity phoneLoginActivity3 = activity;
                    ToastUtils.showToast(phoneLoginActivity3, phoneLoginActivity3.getString(R.string.please_check_network));
                }
            }
        }
    }

    public ValidateCodeSendObserver(PhoneLoginActivity phoneLoginActivity) {
        this.activity = phoneLoginActivity;
    }
}
