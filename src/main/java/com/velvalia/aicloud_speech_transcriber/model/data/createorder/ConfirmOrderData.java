package com.velvalia.aicloud_speech_transcriber.model.data.createorder;

/**
 * 提交转写订单请求；orderType 为专业领域编码
 */
public final class ConfirmOrderData {
    public final String audioUid;
    public final String orderName;
    public final String capkey;
    /**
     * Domain.code is a String, so the domain code must be converted to int for this field.
     */
    public final int orderType;

    public ConfirmOrderData(String audioUid, String orderName, String capkey, int orderType) {
        this.audioUid = audioUid;
        this.orderName = orderName;
        this.capkey = capkey;
        this.orderType = orderType;
    }
}
