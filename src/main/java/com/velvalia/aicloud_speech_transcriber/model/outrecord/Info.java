package com.velvalia.aicloud_speech_transcriber.model.outrecord;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentence;
import java.util.List;

/** A server record (transcribed order): name, duration, audio URL, sentences and its MT state. */
public final class Info {
    public String jobUid;
    public String originalName;
    public long audioDuration;
    public String audioUrl;
    /**
     * mtStatus and mtProperty are kept as the server sends them, and nothing here interprets them.
     */
    public int mtStatus;
    public String mtProperty;
    /**
     * This stays null when the server omits the field.
     */
    public List<AsrSentence> subtitles;

    public int getMtStatus() {
        return mtStatus;
    }

    public String getMtProperty() {
        return mtProperty;
    }
}
