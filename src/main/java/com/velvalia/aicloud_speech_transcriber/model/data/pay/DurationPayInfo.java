package com.velvalia.aicloud_speech_transcriber.model.data.pay;

import java.util.List;

/**
 * 订单可用时长卡：推荐的卡、推荐抵扣时长和锁定的卡
 */
public final class DurationPayInfo {
    public int code;
    public String message;
    public Data data;

    public Data getData() {
        return data;
    }

    public static final class Data {
        /**
         * Card uids; the same list type that PricePayInfoRequest takes as recommendedList. Either
         * list may be null if absent.
         */
        public List<String> recommendedList;
        public long recomendedDuration;
        public List<String> lockedList;

        public List<String> getRecommendedList() {
            return recommendedList;
        }

        public long getRecomendedDuration() {
            return recomendedDuration;
        }

        public List<String> getLockedList() {
            return lockedList;
        }
    }
}
