// Stand-in for the Tencent captcha SDK: plain dialog that, once shown, passes ret 0 with a fresh random ticket and randstr.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.SecureRandom;

public class TCaptchaDialog extends Dialog {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final String appId, bizState;
    private final TCaptchaVerifyListener listener;

    public TCaptchaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
                          String appId, TCaptchaVerifyListener listener, String bizState) {
        super(context, cancelable, cancelListener);
        this.appId = appId;
        this.listener = listener;
        this.bizState = bizState;
    }

    @Override
    public void show() {
        super.show();
        dismiss();
        try {
            listener.onVerifyCallback(new JSONObject().put("ret", 0).put("appid", appId).put("bizState", bizState)
                    .put("ticket", new BigInteger(160, RANDOM).toString(36))
                    .put("randstr", "@" + new BigInteger(20, RANDOM).toString(36)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
