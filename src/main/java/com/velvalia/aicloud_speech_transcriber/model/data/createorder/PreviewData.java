package com.velvalia.aicloud_speech_transcriber.model.data.createorder;

/**
 * 试听预览（前一分钟）的转写结果
 */
public final class PreviewData {
    public int code;
    public String message;
    public Data data;

    public Data getData() {
        return data;
    }

    public static final class Data {
        /**
         * This is the preview text, found under data.result in the response.
         */
        public String result;

        public String getResult() {
            return result;
        }
    }
}
