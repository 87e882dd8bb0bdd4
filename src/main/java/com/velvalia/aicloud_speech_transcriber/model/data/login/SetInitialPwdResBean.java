package com.velvalia.aicloud_speech_transcriber.model.data.login;

/**
 * 设置初始密码接口返回，无数据
 */
public final class SetInitialPwdResBean {
    /**
     * Only code and message come back; there is no payload to read.
     */
    public int code;
    public String message;
}
