/*
 * Runs when the captcha dialog is cancelled, for example by the back key. It only logs the
 * activity tag with a note that the captcha was closed without passing verification, and starts no
 * further login step.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;

import common.util.Logger;
import org.jetbrains.annotations.Nullable;

public final class PhoneLoginCancelListener implements DialogInterface.OnCancelListener {
    public final PhoneLoginActivity activity;

    public PhoneLoginCancelListener(PhoneLoginActivity phoneLoginActivity) {
        this.activity = phoneLoginActivity;
    }

    @Override
    public void onCancel(@Nullable DialogInterface dialogInterface) {
        Logger.log(new Object[]{PhoneLoginActivity.getTag(this.activity), "用戶可能按了返回键，关闭验证码未验证成功"});
    }
}
