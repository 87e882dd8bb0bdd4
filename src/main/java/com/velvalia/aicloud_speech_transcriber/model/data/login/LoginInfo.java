package com.velvalia.aicloud_speech_transcriber.model.data.login;

/**
 * 登录接口返回，data 里是登录令牌
 */
public final class LoginInfo {
    public int code;
    public LoginData data;
    public String message;

    public LoginInfo(int code, LoginData data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }

    /**
     * May be null if the response had no data object, so check it before getToken.
     */
    public LoginData getData() {
        return data;
    }
}
