/*
 * Passes the JSON result of a Tencent captcha check to PwdLoginActivity.onCaptchaVerified; a null
 * result is dropped without a call.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.PwdLoginActivity;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.json.JSONException;
import org.json.JSONObject;

import org.jetbrains.annotations.Nullable;

public final class CaptchaVerifyListener implements TCaptchaVerifyListener {
   public final PwdLoginActivity activity;

    @Override
    public void onVerifyCallback(@Nullable JSONObject it) throws JSONException {
        if (it != null) {
            // A JSONException raised by the handler propagates out of onVerifyCallback, as the
            // method declares.
            PwdLoginActivity.onCaptchaVerified(activity,it);
        }
    }

    public CaptchaVerifyListener(PwdLoginActivity activity) {
      this.activity = activity;
    }
}
