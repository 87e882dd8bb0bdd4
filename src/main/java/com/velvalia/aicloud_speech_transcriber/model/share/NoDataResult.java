package com.velvalia.aicloud_speech_transcriber.model.share;

/**
 * 无数据的接口返回
 */
public final class NoDataResult {
    /**
     * This is for calls whose outcome is carried by code and message alone.
     */
    public int code;
    public String message;
}
