package com.velvalia.aicloud_speech_transcriber.model.data.login;

/**
 * 登录结果：是否已设密码和令牌
 */
public final class LoginData {
    /**
     * False when the account has no password set yet.
     */
    public boolean hasPwd;
    public String token;

    public LoginData(boolean hasPwd, String token) {
        this.hasPwd = hasPwd;
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
