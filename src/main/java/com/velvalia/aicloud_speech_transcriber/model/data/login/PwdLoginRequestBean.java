package com.velvalia.aicloud_speech_transcriber.model.data.login;

/**
 * 密码登录请求，password 为 AES 加密后的密码，captcha/captchaKey 为图形验证码的 ticket 和 randstr
 */
public final class PwdLoginRequestBean {
    public final String mobile;
    public final String password;
    public final String captcha;
    public final String captchaKey;

    public PwdLoginRequestBean(String mobile, String password, String captcha, String captchaKey) {
        this.mobile = mobile;
        this.password = password;
        this.captcha = captcha;
        this.captchaKey = captchaKey;
    }
}
