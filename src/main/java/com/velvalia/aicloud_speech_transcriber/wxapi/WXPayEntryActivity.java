package com.velvalia.aicloud_speech_transcriber.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import pay.wechat.WechatPayManager;

/** WeChat's pay callback screen: hands the pay response to WechatPayManager and closes. */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatPayManager.getInstance(this).getApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest callback, not the one that first started this
        // screen.
        setIntent(intent);
        WechatPayManager.getInstance(this).getApi().handleIntent(intent, this);
    }

    /**
     * Requests are ignored; this screen only acts on responses.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses reach WechatPayManager, but a response of any type closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WechatPayManager.getInstance(this).onResponse(resp.errCode, resp.errStr);
        }
        finish();
    }
}
