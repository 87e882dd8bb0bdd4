package com.velvalia.aicloud_speech_transcriber.model.durationcard;

/**
 * 一种时长卡的实时价格
 */
public final class DurationCardRealTimeInfo {
    public int code;
    public String message;
    /**
     * VipRealTimeInfo uses the same RealTimeInfo, so both price kinds parse into one class.
     */
    public RealTimeInfo data;

    public RealTimeInfo getData() {
        return data;
    }
}
