package com.velvalia.aicloud_speech_transcriber.model.durationcard;

/**
 * 一种可购买的时长卡；价格均为字符串（元）
 */
public final class Info {
    /**
     * This matches the timeLicenseUid parameter of getDurationCardRealTimeInfo.
     */
    public String timeLicenseUid;
    public String title;
    public String remark;
    /**
     * Prices stay as the server's strings. Nothing here parses or rounds them, and a price the
     * server leaves out stays null.
     */
    public String originalPrice;
    public String commonDiscountPrice;
    public String commonDeducePrice;
    public String vipDiscountPrice;
    public String vipDeducePrice;

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getCommonDiscountPrice() {
        return commonDiscountPrice;
    }

    public String getCommonDeducePrice() {
        return commonDeducePrice;
    }

    public String getVipDiscountPrice() {
        return vipDiscountPrice;
    }

    public String getVipDeducePrice() {
        return vipDeducePrice;
    }
}
