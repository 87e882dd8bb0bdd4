package com.velvalia.aicloud_speech_transcriber.model.externalaudioimport;

/** An audio file another app shared with this one. */
public final class ExternalAudioFileBean {
    /**
     * The fields are final and set only in the constructor, so an instance never changes after it
     * is built.
     */
    private final String fileName;
    private final String filePath;
    private final long fileSize;
    private final long fileDuration;

    /**
     * Values are stored as given. Nothing checks that the path exists or that size and duration
     * are non-negative.
     */
    public ExternalAudioFileBean(String fileName, String filePath, long fileSize, long fileDuration, long lastModified) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.fileDuration = fileDuration;
    }

    public String getFileName() { return fileName; }
    public String getFilePath() { return filePath; }
    public long getFileSize() { return fileSize; }
    public long getFileDuration() { return fileDuration; }
}
