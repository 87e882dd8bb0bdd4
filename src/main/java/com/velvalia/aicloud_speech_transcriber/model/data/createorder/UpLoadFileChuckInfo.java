package com.velvalia.aicloud_speech_transcriber.model.data.createorder;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** One upload chunk (1-based chunkNumber) and the form fields sent with it. */
public final class UpLoadFileChuckInfo {
    private final String identifier;
    private final String filename;
    private final String lastModifieDate;
    private final long totalSize;
    private final int totalChunks;
    /**
     * The numbering is 1-based, so the last chunk has chunkNumber equal to totalChunks.
     */
    private final int chunkNumber;
    /**
     * The array is held as passed, not copied, so later changes by the caller show here.
     */
    private final byte[] chuckFile;

    /**
     * The uploaded, defaults and marker arguments are accepted but not stored, and nothing here
     * records upload state.
     */
    public UpLoadFileChuckInfo(String identifier, String filename, String lastModifieDate, long totalSize, int totalChunks,
                               int chunkNumber, byte[] chuckFile, boolean uploaded, int defaults, DefaultConstructorMarker marker) {
        this.identifier = identifier;
        this.filename = filename;
        this.lastModifieDate = lastModifieDate;
        this.totalSize = totalSize;
        this.totalChunks = totalChunks;
        this.chunkNumber = chunkNumber;
        this.chuckFile = chuckFile;
    }

    public String getIdentifier() { return identifier; }
    public String getFilename() { return filename; }
    public String getLastModifieDate() { return lastModifieDate; }
    public long getTotalSize() { return totalSize; }
    public int getTotalChunks() { return totalChunks; }
    public int getChunkNumber() { return chunkNumber; }
    public byte[] getChuckFile() { return chuckFile; }
}
