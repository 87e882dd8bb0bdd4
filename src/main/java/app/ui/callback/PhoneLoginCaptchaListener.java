/*
 * Receives the captcha SDK's verification result and forwards any non-null JSON object to
 * handleCaptchaResult on the login activity. A null result is dropped without notice.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.json.JSONException;
import org.json.JSONObject;

import org.jetbrains.annotations.Nullable;

public final class PhoneLoginCaptchaListener implements TCaptchaVerifyListener {
    public final PhoneLoginActivity activity;

    public PhoneLoginCaptchaListener(PhoneLoginActivity phoneLoginActivity) {
        this.activity = phoneLoginActivity;
    }

    @Override
    public void onVerifyCallback(@Nullable JSONObject jSONObject) throws JSONException {
        if (jSONObject != null) {
            PhoneLoginActivity.handleCaptchaResult(this.activity, jSONObject);
        }
    }
}
