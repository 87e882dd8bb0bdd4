package com.velvalia.aicloud_speech_transcriber.model.data.pay;

/**
 * 支付参数：paycode 为支付宝订单串，其余为微信支付参数
 */
public final class PaymentResponseData {
    public String orderUid;
    public String paycode;
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timestamp;
    public String sign;

    /**
     * Only orderUid and paycode have getters; the WeChat fields are read directly.
     */
    public String getOrderUid() {
        return orderUid;
    }

    public String getPaycode() {
        return paycode;
    }
}
