package com.velvalia.aicloud_speech_transcriber.model.share;

/**
 * 邀请分享链接
 */
public final class ShareUrl {
    public int code;
    public String message;
    public Data data;

    public Data getData() {
        return data;
    }

    public static final class Data {
        /**
         * This stays null when the server leaves out the field, so check it before use.
         */
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
