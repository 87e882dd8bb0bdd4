package com.velvalia.aicloud_speech_transcriber.model.data.home;

/**
 * 录音笔 SN 是否已绑定当前用户
 */
public final class CheckSnBundResBean {
    public int code;
    public String message;
    public Data data;

    /**
     * Null when the response has no data object, so check it before calling getResult.
     */
    public Data getData() {
        return data;
    }

    public static final class Data {
        public boolean result;

        public boolean getResult() {
            return result;
        }
    }
}
