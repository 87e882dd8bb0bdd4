package com.velvalia.aicloud_speech_transcriber.model.data.pay;

/**
 * 购买会员请求；payType 为 "ali" 或 "wx"
 */
public final class VipPayRequest {
    public final String vipLicenseUid;
    /**
     * Not validated here; only "ali" and "wx" are documented.
     */
    public final String payType;

    public VipPayRequest(String vipLicenseUid, String payType) {
        this.vipLicenseUid = vipLicenseUid;
        this.payType = payType;
    }
}
