package com.velvalia.aicloud_speech_transcriber.model.data.pay;

/**
 * 下单支付接口返回
 */
public final class PaymentResponse {
    public int code;
    public String message;
    /**
     * May be null when the request fails; check code before reading payment parameters.
     */
    public PaymentResponseData data;

    public PaymentResponseData getData() {
        return data;
    }
}
