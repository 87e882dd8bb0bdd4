package com.velvalia.aicloud_speech_transcriber.model.durationcard;

import com.velvalia.aicloud_speech_transcriber.model.vip.Introduction;

import java.util.List;

/**
 * 时长卡说明（docType 300）
 */
public final class DurationCardIntroduction {
    public int code;
    public String message;
    /**
     * data is a bare list, not wrapped in an object like the list responses.
     */
    public List<Introduction> data;

    public List<Introduction> getData() {
        return data;
    }
}
