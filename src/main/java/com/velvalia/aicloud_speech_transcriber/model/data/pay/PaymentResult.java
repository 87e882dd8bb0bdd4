package com.velvalia.aicloud_speech_transcriber.model.data.pay;

/**
 * 支付结果查询；status 0 待支付，1 已支付，其他失败
 */
public final class PaymentResult {
    public int code;
    public String message;
    public Data data;

    public Data getData() {
        return data;
    }

    public static final class Data {
        /**
         * 0 is also the default when status is absent, so a missing value reads as pending.
         */
        public int status;

        public int getStatus() {
            return status;
        }
    }
}
