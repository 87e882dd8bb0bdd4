// Stand-in for the Tencent captcha SDK: receives the verification result.
package com.tencent.captchasdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject result) throws JSONException;
}
