package com.velvalia.aicloud_speech_transcriber.model.vip;

/**
 * 一条会员购买记录
 */
public final class RecordInfo {
    /**
     * This has the same fields as durationcard.RecordInfo, and VipBuyHistory uses that class
     * rather than this one.
     */
    public String orderUid;
    public String title;
    public String money;
    public String payType;
    public String createdDt;
    public int status;
}
