package com.velvalia.aicloud_speech_transcriber.model.vip;

/**
 * 一个会员套餐；价格均为字符串（元）
 */
public final class VipInfo {
    /**
     * The two uids are kept as sent, and nothing here links them.
     */
    public String vipLicenseUid;
    public String licenseTypeUid;
    public String title;
    public String description;
    public String remark;
    /**
     * Prices are strings as sent. Unlike the duration card Info, there are no vip prices, only
     * original and common ones.
     */
    public String originalPrice;
    public String commonDiscountPrice;
    public String commonDeducePrice;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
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
}
