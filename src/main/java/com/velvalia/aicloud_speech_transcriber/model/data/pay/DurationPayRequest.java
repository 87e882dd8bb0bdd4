package com.velvalia.aicloud_speech_transcriber.model.data.pay;

/**
 * 购买时长卡请求；payType 为 "ali" 或 "wx"
 */
public final class DurationPayRequest {
    public final String timeLicenseUid;
    /**
     * Values other than "ali" or "wx" are not rejected here.
     */
    public final String payType;

    public DurationPayRequest(String timeLicenseUid, String payType) {
        this.timeLicenseUid = timeLicenseUid;
        this.payType = payType;
    }
}
