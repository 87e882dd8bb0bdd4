package com.velvalia.aicloud_speech_transcriber.model.data.login;

/**
 * 重置密码请求，password 为 AES 加密后的密码
 */
public final class ResetPwdRequestBean {
    public final String mobile;
    /**
     * code is the SMS verification code; password is the new one, AES-encrypted.
     */
    public final String code;
    public final String password;

    public ResetPwdRequestBean(String mobile, String code, String password) {
        this.mobile = mobile;
        this.code = code;
        this.password = password;
    }
}
