package com.velvalia.aicloud_speech_transcriber.model.outrecord;

public final class OutRecordInfo {
    public int code;
    public String message;
    /**
     * This is outrecord.Info, not the duration card Info of the same simple name.
     */
    public Info data;

    public Info getData() {
        return data;
    }
}
