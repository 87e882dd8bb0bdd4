package com.velvalia.aicloud_speech_transcriber.model.durationcard;

import java.util.List;

/**
 * 我的（可用的）时长卡
 */
public final class DurationCardHased {
    public int code;
    public String message;
    public Data data;

    public Data getData() {
        return data;
    }

    public static final class Data {
        public List<Card> list;

        public List<Card> getList() {
            return list;
        }
    }

    /**
     * 一张已购时长卡；duration、unUsedTime 以毫秒计
     */
    public static final class Card {
        public String uid;
        public String title;
        /**
         * This is milliseconds in a long, so 2 hours is 7200000. Divide by 1000 before comparing
         * with the seconds in DurationCardCanUse.
         */
        public long duration;
        public long unUsedTime;
        /**
         * Both dates stay as the server's strings, and nothing here parses them.
         */
        public String buyDt;
        public String expireDt;
    }
}
