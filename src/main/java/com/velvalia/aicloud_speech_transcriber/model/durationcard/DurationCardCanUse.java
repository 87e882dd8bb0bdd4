package com.velvalia.aicloud_speech_transcriber.model.durationcard;

/**
 * 可用时长合计与即将过期的时长（秒）
 */
public final class DurationCardCanUse {
    public int code;
    public String message;
    public Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static final class Data {
        public TypeTime typeTime;

        public TypeTime getTypeTime() {
            return typeTime;
        }
    }

    /**
     * These values are in seconds, while DurationCardHased.Card counts milliseconds, so convert
     * before comparing the two.
     */
    public static final class TypeTime {
        public int unUsedTime;
        public int expireSoonTime;

        public int getUnUsedTime() {
            return unUsedTime;
        }

        public int getExpireSoonTime() {
            return expireSoonTime;
        }
    }
}
