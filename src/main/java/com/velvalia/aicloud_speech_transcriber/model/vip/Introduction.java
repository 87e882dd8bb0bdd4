package com.velvalia.aicloud_speech_transcriber.model.vip;

/**
 * 一段说明或权益：标题和正文
 */
public final class Introduction {
    /**
     * Either field stays null when the server leaves it out.
     */
    public String title;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
