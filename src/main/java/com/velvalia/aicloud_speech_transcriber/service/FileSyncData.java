package com.velvalia.aicloud_speech_transcriber.service;

/** One pen file of a sync run (stored as JSON under "file_sync_data_key"). */
public final class FileSyncData {
    private final String filePath;
    private final String fileName;
    /**
     * PenFileListSyncWork sets this to BleFile.calculateDuration of the size, divided by 1000.
     */
    private final long fileDuration;
    private final long fileSize;
    /**
     * This is the only mutable field. It is set after the file is copied and saved along with the
     * progress JSON.
     */
    private boolean fileSyncComplete;

    public FileSyncData(String filePath, String fileName, long fileDuration, long fileSize) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileDuration = fileDuration;
        this.fileSize = fileSize;
    }

    public String getFilePath() { return filePath; }

    public String getFileName() { return fileName; }

    public long getFileDuration() { return fileDuration; }

    public long getFileSize() { return fileSize; }

    public boolean getFileSyncComplete() { return fileSyncComplete; }

    public void setFileSyncComplete(boolean complete) { fileSyncComplete = complete; }
}
