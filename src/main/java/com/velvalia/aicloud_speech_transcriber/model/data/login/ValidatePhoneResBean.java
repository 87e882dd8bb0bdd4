package com.velvalia.aicloud_speech_transcriber.model.data.login;

/**
 * 校验验证码接口返回，无数据
 */
public final class ValidatePhoneResBean {
    /**
     * The result is carried in code alone; no token is returned here.
     */
    public int code;
    public String message;
}
