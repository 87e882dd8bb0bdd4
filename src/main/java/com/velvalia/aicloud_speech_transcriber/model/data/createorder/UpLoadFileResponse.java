package com.velvalia.aicloud_speech_transcriber.model.data.createorder;

/** Answer of /lc/audio/upload; data (audio_uid) only on the last chunk. The three counters are set locally. */
public class UpLoadFileResponse {
    private int code;
    private Data data;
    /**
     * These three counters are never in the response body; they only hold values after the
     * uploader sets them on the parsed object.
     */
    private int currentIndex;
    private int totalChunks;
    private int currentPartSize;

    public int getCode() { return code; }
    /**
     * Null on every chunk except the last, so check it before reading audio_uid.
     */
    public Data getData() { return data; }
    public int getCurrentIndex() { return currentIndex; }
    public void setCurrentIndex(int currentIndex) { this.currentIndex = currentIndex; }
    public void setTotalChunks(int totalChunks) { this.totalChunks = totalChunks; }
    public int getCurrentPartSize() { return currentPartSize; }
    public void setCurrentPartSize(int currentPartSize) { this.currentPartSize = currentPartSize; }

    public static class Data {
        private String audio_uid;

        public String getAudio_uid() { return audio_uid; }
    }
}
