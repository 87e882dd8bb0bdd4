package com.velvalia.aicloud_speech_transcriber.model.durationcard;

/**
 * 时长卡、会员套餐的实时价格；vipStatus 1 按会员价，价格均为字符串（元）
 */
public final class RealTimeInfo {
    /**
     * Both uids are held because VipRealTimeInfo reuses this class for membership plan prices.
     */
    public String timeLicenseUid, vipLicenseUid;
    public String title;
    public String originalPrice;
    /**
     * Per the class comment, 1 means the vip prices apply; otherwise the common prices do.
     */
    public int vipStatus;
    public String commonDiscountPrice;
    public String commonDeducePrice;
    public String vipDiscountPrice;
    public String vipDeducePrice;

    public String getTitle() {
        return title;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public int getVipStatus() {
        return vipStatus;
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
