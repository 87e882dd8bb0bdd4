package com.velvalia.aicloud_speech_transcriber.model.data.createorder;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import kotlin.Metadata;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/**
 * <p>自定义请求体</p>
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0012\n\0\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u00182\u00020\u0001:\u0002\u0018\u0019B#\u0012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tJ\b\u0010\u0010\u001a\u00020\u0011H\u0016J\n\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0016J\u0012\u0010\u0014\u001a\u00020\u00152\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0016R\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0017\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000f\u00a8\u0006\u001a"}, d2 = {"Lcom/velvalia/aicloud_speech_transcriber/model/data/createorder/UploadRequestBody;", "Lokhttp3/RequestBody;", "listener", "Lcom/velvalia/aicloud_speech_transcriber/model/data/createorder/FileUploadObserver;", "Lcom/velvalia/aicloud_speech_transcriber/model/data/createorder/UpLoadFileResponse;", "fileTotalBytes", "", "chuckNumber", "", "(Lcom/velvalia/aicloud_speech_transcriber/model/data/createorder/FileUploadObserver;[BI)V", "getChuckNumber", "()I", "getFileTotalBytes", "()[B", "getListener", "()Lcom/velvalia/aicloud_speech_transcriber/model/data/createorder/FileUploadObserver;", "contentLength", "", "contentType", "Lokhttp3/MediaType;", "writeTo", "", "sink", "Lokio/BufferedSink;", "Companion", "CountSink", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class UploadRequestBody extends okhttp3.RequestBody {
    @org.jetbrains.annotations.NotNull()
    public final com.velvalia.aicloud_speech_transcriber.model.data.createorder.FileUploadObserver<com.velvalia.aicloud_speech_transcriber.model.data.createorder.UpLoadFileResponse> listener;
    @org.jetbrains.annotations.NotNull()
    public final byte[] fileTotalBytes;
    public final int chuckNumber;
    public static okhttp3.RequestBody requestBody;
    public static long fileTotalSize;
    public static final com.velvalia.aicloud_speech_transcriber.model.data.createorder.UploadRequestBody.Companion Companion = new com.velvalia.aicloud_speech_transcriber.model.data.createorder.UploadRequestBody.Companion();
    
    public UploadRequestBody(@org.jetbrains.annotations.NotNull()
    com.velvalia.aicloud_speech_transcriber.model.data.createorder.FileUploadObserver<com.velvalia.aicloud_speech_transcriber.model.data.createorder.UpLoadFileResponse> listener, @org.jetbrains.annotations.NotNull()
    byte[] fileTotalBytes, int chuckNumber) {
        super();
        this.listener = listener;
        this.fileTotalBytes = fileTotalBytes;
        this.chuckNumber = chuckNumber;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.velvalia.aicloud_speech_transcriber.model.data.createorder.FileUploadObserver<com.velvalia.aicloud_speech_transcriber.model.data.createorder.UpLoadFileResponse> getListener() {
        return listener;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final byte[] getFileTotalBytes() {
        return fileTotalBytes;
    }
    
    public final int getChuckNumber() {
        return chuckNumber;
    }
    
    @java.lang.Override()
    public long contentLength() throws IOException {
        return fileTotalBytes.length;
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public okhttp3.MediaType contentType() {
        return requestBody.contentType();
    }
    
    @java.lang.Override()
    public void writeTo(@org.jetbrains.annotations.Nullable()
    okio.BufferedSink sink) throws IOException {
        BufferedSink bufferedSink = Okio.buffer(new CountSink(sink));
        bufferedSink.writeAll(Okio.source(new ByteArrayInputStream(fileTotalBytes)));
        bufferedSink.flush();
    }
    
    @org.jetbrains.annotations.NotNull()
    @kotlin.jvm.JvmStatic()
    public static final okhttp3.RequestBody create(@org.jetbrains.annotations.NotNull()
    com.velvalia.aicloud_speech_transcriber.model.data.createorder.FileUploadObserver<com.velvalia.aicloud_speech_transcriber.model.data.createorder.UpLoadFileResponse> listener, @org.jetbrains.annotations.NotNull()
    byte[] fileByteArray, int chuckNumber, long totalSize) {
        return Companion.create(listener, fileByteArray, chuckNumber, totalSize);
    }
    
    /**
     * 统计已写入的字节数并回调上传进度
     */
    @Metadata(bv = {1, 0, 3}, d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0086\u0004\u0018\u00002\u00020\u0001B\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004J\u0018\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u0006H\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0007\u001a\u00020\u0006X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000b\u00a8\u0006\u0011"}, d2 = {"Lcom/velvalia/aicloud_speech_transcriber/model/data/createorder/UploadRequestBody$CountSink;", "Lokio/ForwardingSink;", "delegate", "Lokio/Sink;", "(Lcom/velvalia/aicloud_speech_transcriber/model/data/createorder/UploadRequestBody;Lokio/Sink;)V", "bytesWritten", "", "contentLength", "getContentLength$app_YingyongbaoRelease", "()J", "setContentLength$app_YingyongbaoRelease", "(J)V", "write", "", "source", "Lokio/Buffer;", "byteCount", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
    public final class CountSink extends okio.ForwardingSink {
        public long bytesWritten;
        public long contentLength;
        
        public final long getContentLength$app_YingyongbaoRelease() {
            return contentLength;
        }
        
        public final void setContentLength$app_YingyongbaoRelease(long contentLength) {
            this.contentLength = contentLength;
        }
        
        public CountSink(@org.jetbrains.annotations.Nullable()
        okio.Sink delegate) {
            super(delegate);
        }
        
        @java.lang.Override()
        public void write(@org.jetbrains.annotations.NotNull()
        okio.Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            if (this.contentLength == 0L) {
                this.contentLength = UploadRequestBody.this.contentLength();
            }
            bytesWritten += byteCount;
            FileUploadObserver<UpLoadFileResponse> listener = UploadRequestBody.this.getListener();
            long contentLength = this.contentLength;
            listener.onProgress(byteCount, contentLength, bytesWritten == contentLength, UploadRequestBody.fileTotalSize,
                    UploadRequestBody.this.getChuckNumber());
        }
    }
    
    @Metadata(bv = {1, 0, 3}, d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0012\n\0\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J.\u0010\u0007\u001a\u00020\u00062\f\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\t2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0004H\u0007R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0010"}, d2 = {"Lcom/velvalia/aicloud_speech_transcriber/model/data/createorder/UploadRequestBody$Companion;", "", "()V", "fileTotalSize", "", "requestBody", "Lokhttp3/RequestBody;", "create", "listener", "Lcom/velvalia/aicloud_speech_transcriber/model/data/createorder/FileUploadObserver;", "Lcom/velvalia/aicloud_speech_transcriber/model/data/createorder/UpLoadFileResponse;", "fileByteArray", "", "chuckNumber", "", "totalSize", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull()
        @kotlin.jvm.JvmStatic()
        public final okhttp3.RequestBody create(@org.jetbrains.annotations.NotNull()
        com.velvalia.aicloud_speech_transcriber.model.data.createorder.FileUploadObserver<com.velvalia.aicloud_speech_transcriber.model.data.createorder.UpLoadFileResponse> listener, @org.jetbrains.annotations.NotNull()
        byte[] fileByteArray, int chuckNumber, long totalSize) {
            UploadRequestBody.fileTotalSize = totalSize;
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), fileByteArray);
            UploadRequestBody.requestBody = body;
            return new UploadRequestBody(listener, fileByteArray, chuckNumber);
        }
        
        public Companion() {
            super();
        }
    }
}
