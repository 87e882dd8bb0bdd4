package com.velvalia.aicloud_speech_transcriber.model.ailaboratory;

/**
 * 一个 AI 实验室功能；type 10001 为 AI 翻译
 */
public final class Feature {
    /**
     * A missing value reads as 0, which matches no feature code such as 10001.
     */
    public int type;

    public int getType() {
        return type;
    }
}
