package com.velvalia.aicloud_speech_transcriber.model.data.login;

/**
 * 发送验证码接口返回，无数据
 */
public final class SendValidatePhoneResBean {
    /**
     * For reset requests the server answers 405 when the phone is unregistered.
     */
    public int code;
    public String message;
}
