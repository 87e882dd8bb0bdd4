package com.velvalia.aicloud_speech_transcriber.model.data.login;

/**
 * 手机验证码登录请求
 */
public final class PhoneLoginRequestBean {
    public final String mobile;
    /**
     * code is the SMS verification code, not a server result code.
     */
    public final String code;

    public PhoneLoginRequestBean(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
