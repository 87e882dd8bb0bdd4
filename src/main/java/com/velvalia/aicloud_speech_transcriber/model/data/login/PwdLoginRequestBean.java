package com.velvalia.aicloud_speech_transcriber.model.data.login;

/**
 * 密码登录请求，password 为 AES 加密后的密码
 */
public final class PwdLoginRequestBean {
    /**
     * mobile stays plain text; only password is expected to be AES-encrypted.
     */
    public final String mobile;
    public final String password;

    public PwdLoginRequestBean(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
