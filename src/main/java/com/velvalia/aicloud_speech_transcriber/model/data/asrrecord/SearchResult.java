package com.velvalia.aicloud_speech_transcriber.model.data.asrrecord;

import java.io.Serializable;
import java.util.List;

/** The searched text and the sentences that hold it. */
public class SearchResult implements Serializable {
    /**
     * Because this is Serializable, the items list must be a serializable implementation such as
     * ArrayList, or serialization fails.
     */
    public String text;
    public List<SearchResultItem> items;

    public SearchResult(String text, List<SearchResultItem> items) {
        this.text = text;
        this.items = items;
    }
}
