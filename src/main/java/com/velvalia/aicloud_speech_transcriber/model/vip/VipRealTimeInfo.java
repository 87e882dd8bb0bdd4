package com.velvalia.aicloud_speech_transcriber.model.vip;

import com.velvalia.aicloud_speech_transcriber.model.durationcard.RealTimeInfo;

/**
 * 一个会员套餐的实时价格
 */
public final class VipRealTimeInfo {
    public int code;
    public String message;
    /**
     * This is durationcard.RealTimeInfo, not vip.RealTimeInfo, so vipStatus and all price fields
     * are present.
     */
    public RealTimeInfo data;

    public RealTimeInfo getData() {
        return data;
    }
}
