// Stand-in for AndroidFilePicker: a file or folder of the picker's listing, read from the file system.
package me.rosuh.filepicker.bean;

import android.media.MediaMetadataRetriever;

import java.io.File;

import me.rosuh.filepicker.filetype.AudioFileType;
import me.rosuh.filepicker.filetype.FileType;

public class FileItemBeanImpl implements FileItemBean {
    private static final AudioFileType AUDIO = new AudioFileType();
    private final String fileName, filePath;
    private final boolean isDir;
    private final long lastModified, fileSize;
    private final FileType fileType;
    private long duration = -1;

    public FileItemBeanImpl(File file) {
        fileName = file.getName();
        filePath = file.getPath();
        isDir = file.isDirectory();
        lastModified = file.lastModified();
        fileSize = isDir ? 0 : file.length();
        fileType = !isDir && AUDIO.verify(fileName) ? AUDIO : null;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    public boolean isDir() {
        return isDir;
    }

    public long getLastModified() {
        return lastModified;
    }

    public long getFileSize() {
        return fileSize;
    }

    public FileType getFileType() {
        return fileType;
    }

    /** Play time in ms, read from the media file once; 0 when unknown. */
    public long getDuration() {
        if (duration < 0) {
            duration = 0;
            if (fileType != null) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(filePath);
                    String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (ms != null) duration = Long.parseLong(ms);
                } catch (RuntimeException ignored) {
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return duration;
    }
}
