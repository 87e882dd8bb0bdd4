package app.download;

/**
 * Callbacks of a DownloadApi download into dirPath/fileName, all on the main thread: onProgress while
 * saving, then onSuccess and onStart (the saved file is ready for use), or onFailure; onFinish last.
 */
public abstract class DownloadCallback<T> {
    /**
     * The folder must already exist, since the download does not create it.
     */
    public final String dirPath;
    public final String fileName;

    public DownloadCallback(String dirPath, String fileName) {
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public abstract void onStart();

    public abstract void onProgress(long progress, long total);

    public abstract void onSuccess(T body);

    public abstract void onFailure(Throwable throwable);

    /**
     * Optional, and empty by default.
     */
    public void onFinish() {
    }
}
