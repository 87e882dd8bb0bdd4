package com.velvalia.aicloud_speech_transcriber.model.audio;

import java.util.List;

/**
 * 实时转写可选语种
 */
public final class AudioSrvConfigResponse {
    public int code;
    public String message;
    public List<AudioLanguage> data;

    /**
     * This returns the list as received, not a copy. It is null when no data was set.
     */
    public List<AudioLanguage> getData() {
        return data;
    }
}
