package com.velvalia.aicloud_speech_transcriber.model.data.createorder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Receives the chunk upload results and the bytes written (UploadRequestBody). */
public abstract class FileUploadObserver<T> implements Observer<T> {
    private Disposable disposable;

    public abstract void onUploadSuccess(T t);

    public abstract void onUploadFail(Throwable e);

    public abstract void onProgress(long progress, long max);

    public abstract void onCompleteChuck(int chunkNumber);

    /**
     * Progress is reported against the whole file length, not the chunk. The chunk callback fires
     * only when chunkDone is true.
     */
    public void onProgress(long written, long chunkLength, boolean chunkDone, long fileLength, int chunkNumber) {
        onProgress(written, fileLength);
        if (chunkDone) onCompleteChuck(chunkNumber);
    }

    /**
     * This does nothing before onSubscribe. After dispose, neither onUploadSuccess nor
     * onUploadFail is called.
     */
    public void cancelUpload() {
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    /**
     * Each emitted item counts as one success, so a stream that emits per chunk calls this once
     * per chunk.
     */
    @Override
    public void onNext(T t) {
        onUploadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onUploadFail(e);
    }

    /**
     * Completion is ignored, and success is signalled through onNext only.
     */
    @Override
    public void onComplete() {
    }
}
