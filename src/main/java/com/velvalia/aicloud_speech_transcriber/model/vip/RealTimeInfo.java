package com.velvalia.aicloud_speech_transcriber.model.vip;

/**
 * 会员套餐实时价格；价格为字符串（元）
 */
public final class RealTimeInfo {
    /**
     * VipRealTimeInfo uses the fuller durationcard.RealTimeInfo instead of this class.
     */
    public String vipLicenseUid;
    public String title;
    public String commonDiscountPrice;

    public String getTitle() {
        return title;
    }

    public String getCommonDiscountPrice() {
        return commonDiscountPrice;
    }
}
