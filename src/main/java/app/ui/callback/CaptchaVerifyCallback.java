/*
 * Receives the captcha verification result and hands it to the password screen's
 * handleVerifyResult. A null result is ignored, so no handling runs when the SDK supplies no JSON.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.ModifyOrForgetPwdActivity;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class CaptchaVerifyCallback implements TCaptchaVerifyListener {
    public final ModifyOrForgetPwdActivity activity;

    @Override
    public void onVerifyCallback(@Nullable JSONObject jsonResult) throws JSONException {
       if (jsonResult != null) {
          ModifyOrForgetPwdActivity.handleVerifyResult(this.activity, jsonResult);
       }

    }

    public CaptchaVerifyCallback(ModifyOrForgetPwdActivity activity) {
       this.activity = activity;
    }
}
