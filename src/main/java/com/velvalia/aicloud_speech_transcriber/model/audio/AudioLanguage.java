package com.velvalia.aicloud_speech_transcriber.model.audio;

/**
 * 一个实时转写语种；property 为识别能力名
 */
public final class AudioLanguage {
    public String name;
    /**
     * This is the value used as the recognition capability, not the display name.
     */
    public String property;
    public boolean enabled;
    /**
     * These are primitives, so a missing enabled reads as false.
     */
    public int sortNo;

    public String getName() {
        return name;
    }

    public String getProperty() {
        return property;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public int getSortNo() {
        return sortNo;
    }
}
