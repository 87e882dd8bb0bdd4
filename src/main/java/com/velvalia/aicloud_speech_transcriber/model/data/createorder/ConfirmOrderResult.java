package com.velvalia.aicloud_speech_transcriber.model.data.createorder;

/**
 * 提交转写订单接口返回
 */
public final class ConfirmOrderResult {
    public int code;
    public String message;
    public ConfirmOrderResultData data;

    /**
     * Check code before using this. The getter returns whatever the response held, possibly null.
     */
    public ConfirmOrderResultData getData() {
        return data;
    }
}
