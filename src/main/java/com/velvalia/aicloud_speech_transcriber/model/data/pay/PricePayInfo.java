package com.velvalia.aicloud_speech_transcriber.model.data.pay;

/**
 * 订单价格明细；message 为“当前订单不可支付”时订单已不可支付
 */
public final class PricePayInfo {
    public int code;
    /**
     * An unpayable order is signalled by this exact text rather than by code, so a change in the
     * server's wording breaks the check.
     */
    public String message;
    public Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static final class Data {
        public float spendMoney;
        public long spendTime;
        public long payDuration;
        public long deDuration;
        public String remark;

        public float getSpendMoney() {
            return spendMoney;
        }

        public long getSpendTime() {
            return spendTime;
        }

        public long getPayDuration() {
            return payDuration;
        }

        public long getDeDuration() {
            return deDuration;
        }

        public String getRemark() {
            return remark;
        }
    }
}
