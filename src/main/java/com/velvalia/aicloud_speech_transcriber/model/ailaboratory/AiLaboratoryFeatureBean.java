package com.velvalia.aicloud_speech_transcriber.model.ailaboratory;

import java.util.List;

/**
 * AI 实验室已开放的功能
 */
public final class AiLaboratoryFeatureBean {
    public int code;
    public String message;
    public List<Feature> data;

    /**
     * This returns the field itself, which stays null unless the response set it.
     */
    public List<Feature> getData() {
        return data;
    }
}
