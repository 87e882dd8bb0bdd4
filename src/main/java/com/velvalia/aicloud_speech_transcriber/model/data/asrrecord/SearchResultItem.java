package com.velvalia.aicloud_speech_transcriber.model.data.asrrecord;

import java.io.Serializable;
import java.util.List;

/** One sentence holding the searched text: its index, its text and the offsets of each occurrence in it. */
public class SearchResultItem implements Serializable {
    public int index;
    public String content;
    /**
     * Each entry is a start offset of the searched text within content, and a sentence may hold
     * several.
     */
    public List<Integer> positions;
    /**
     * The constructor does not set this, so it starts false. It is serialized along with the rest.
     */
    public boolean selected;

    public SearchResultItem(int index, String content, List<Integer> positions) {
        this.index = index;
        this.content = content;
        this.positions = positions;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
