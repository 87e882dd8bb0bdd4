package com.velvalia.aicloud_speech_transcriber.model.data.asrrecord;

/** Body of the server's Word export: the document type and its text. */
public final class WordGenerateRequestBean {
    /**
     * The field names become the JSON keys, so renaming them changes the request body.
     */
    public final String type;
    public final String content;

    public WordGenerateRequestBean(String type, String content) {
        this.type = type;
        this.content = content;
    }
}
