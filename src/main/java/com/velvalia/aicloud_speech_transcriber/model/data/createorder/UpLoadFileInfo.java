package com.velvalia.aicloud_speech_transcriber.model.data.createorder;

import java.io.File;
import java.util.List;

/** A file cut into upload chunks (FileChunker). */
public final class UpLoadFileInfo {
    private final List<UpLoadFileChuckInfo> upLoadFileChuckInfos;

    public UpLoadFileInfo(File file, int chunkCount, List<UpLoadFileChuckInfo> upLoadFileChuckInfos) {
        // The list is kept as passed, not copied, so later changes by the owner show through the
        // getter.
        this.upLoadFileChuckInfos = upLoadFileChuckInfos;
    }

    public List<UpLoadFileChuckInfo> getUpLoadFileChuckInfos() { return upLoadFileChuckInfos; }
}
