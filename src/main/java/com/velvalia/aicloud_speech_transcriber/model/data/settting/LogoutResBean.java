package com.velvalia.aicloud_speech_transcriber.model.data.settting;

/**
 * 退出登录接口返回，无数据
 */
public final class LogoutResBean {
    /**
     * No payload; success is read from code alone.
     */
    public int code;
    public String message;
}
