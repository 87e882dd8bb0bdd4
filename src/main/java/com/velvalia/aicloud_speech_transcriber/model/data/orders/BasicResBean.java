package com.velvalia.aicloud_speech_transcriber.model.data.orders;

/**
 * 取消、删除订单等接口的返回，无数据
 */
public final class BasicResBean {
    /**
     * Shared by several order actions; success is read from code alone.
     */
    public int code;
    public String message;
}
