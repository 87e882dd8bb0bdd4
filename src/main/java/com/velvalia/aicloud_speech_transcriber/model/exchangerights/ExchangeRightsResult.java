package com.velvalia.aicloud_speech_transcriber.model.exchangerights;

/**
 * 兑换结果；giftType 1 时长卡，2 会员
 */
public final class ExchangeRightsResult {
    public int code;
    public String message;
    public Data data;

    public Data getData() {
        return data;
    }

    public static final class Data {
        /**
         * Per the class comment, 1 means a duration card was granted and 2 a membership. Other
         * values are not defined here.
         */
        public int giftType;

        public int getGiftType() {
            return giftType;
        }
    }
}
