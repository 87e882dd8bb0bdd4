/*
 * Cuts a file into 200 KiB chunks for upload and returns them in batches that end once their total
 * passes MAX_TOTAL_SIZE. split starts at chunk 1 and splitFrom at a given chunk, and each builds
 * chunks in order through buildChunk and readChunk. Both reset the shared static uploadedBytes on
 * entry and use it as the running batch total.
 */
package app.core;

import com.velvalia.aicloud_speech_transcriber.model.data.createorder.UpLoadFileChuckInfo;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.UpLoadFileInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import app.common.util.DateFormatter;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class FileChunker {

    public static final FileChunker INSTANCE = new FileChunker();

    /**
     * 分块大小为200K
     */
    public static final int CHUNK_SIZE = 200 * 1024;

    /**
     * 一次最大上传大小为20M
     */
    public static final int MAX_TOTAL_SIZE = 20 * 1024 * 1024;

    /**
     * Bytes of the batch being split: each split and splitFrom call starts a batch at 0, and it is
     * reset to 0 when the batch passes MAX_TOTAL_SIZE.
     */
    public static long uploadedBytes;

    @NotNull
    public final UpLoadFileInfo split(@NotNull File file) {
        // Whole-file chunk count: 460800 / 204800 = 2.25 rounds up to 3, and an empty file gives 0
        // chunks and an empty list.
        int chunkCount = (int) Math.ceil(file.length() / (double) CHUNK_SIZE);
        uploadedBytes = 0;

        List<UpLoadFileChuckInfo> upLoadFileChuckInfoList = new ArrayList<UpLoadFileChuckInfo>();
        UpLoadFileChuckInfo upLoadFileChuckInfo;
        for (int i = 1; i <= chunkCount; i++) {
            upLoadFileChuckInfo = buildChunk(i, chunkCount, file);

            upLoadFileChuckInfoList.add(upLoadFileChuckInfo);

            uploadedBytes += upLoadFileChuckInfo.getChuckFile().length;

            //如果超出最大的上传大小，则重置计数并直接返回已分的块
            if (uploadedBytes > MAX_TOTAL_SIZE) {
                uploadedBytes = 0;
                break;
            }
        }

        // chunkCount is the whole file's total and can exceed the list size after an early stop.
        return new UpLoadFileInfo(file, chunkCount, upLoadFileChuckInfoList);
    }

    /**
     * Same batching, but it starts from the 1-based chunkIndex, e.g. 104 after a first 103-chunk
     * batch; an index past chunkCount gives an empty list.
     */
    @NotNull
    public final UpLoadFileInfo splitFrom(int chunkIndex, @NotNull File file) {
        int chunkCount = (int) Math.ceil(file.length() / (double) CHUNK_SIZE);
        uploadedBytes = 0;

        List<UpLoadFileChuckInfo> upLoadFileChuckInfoList = new ArrayList<UpLoadFileChuckInfo>();
        UpLoadFileChuckInfo upLoadFileChuckInfo;
        for (int i = chunkIndex; i <= chunkCount; i++) {
            upLoadFileChuckInfo = buildChunk(i, chunkCount, file);

            upLoadFileChuckInfoList.add(upLoadFileChuckInfo);

            uploadedBytes += upLoadFileChuckInfo.getChuckFile().length;

            //如果超出最大的上传大小，则重置计数并直接返回已分的块
            if (uploadedBytes > MAX_TOTAL_SIZE) {
                uploadedBytes = 0;
                break;
            }
        }

        return new UpLoadFileInfo(file, chunkCount, upLoadFileChuckInfoList);
    }

    private final UpLoadFileChuckInfo buildChunk(int chunkIndex, int chunkCount, File file) {
        byte[] chunk = readChunk(chunkIndex, file);
        // Name and length are joined without a separator, so "a.mp3" of 460800 bytes gives
        // "a.mp3460800".
        String fileKey = file.getName() + file.length();
        String fileNameWithExt = file.getName();

        long fileLength = file.length();
        long lastModified = file.lastModified();
        String modifyTime = DateFormatter.instance.formatMillis(lastModified);

        // A null from readChunk, after a read error or at end of file, surfaces here as a
        // NullPointerException.
        if (chunk == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        return new UpLoadFileChuckInfo(fileKey, fileNameWithExt, modifyTime, fileLength
                , chunkCount, chunkIndex, chunk, false, 128, null);
    }

    private final byte[] readChunk(int chunkIndex, File srcFile) {
        //分块数据
        byte[] targetBytes = new byte[CHUNK_SIZE];
        //分块数据长度
        int len;

        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(srcFile, "r");
            // Chunks are 1-based, so chunk 3 starts at 2 * 204800 = 409600.
            long position = (chunkIndex - 1L) * CHUNK_SIZE;
            raf.seek(position);
            len = raf.read(targetBytes);

            if (len != -1) {
                // A full read returns the buffer itself. A short last read, such as the 51200
                // bytes at offset 409600 of a 460800-byte file, is copied into an array of exactly
                // that size.
                byte[] result;
                //非最后一块
                if (len == CHUNK_SIZE) {
                    result = targetBytes;
                } else {
                    //最后一块
                    byte[] trueBytes = new byte[len];
                    //把读取的分块数据copy到真实的分块数据
                    System.arraycopy(targetBytes, 0, trueBytes, 0, len);
                    result = trueBytes;
                }

                return result;
            }
        } catch (IOException e) {
            //读取失败时返回null
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    // A close failure is rethrown unchecked and replaces any chunk the try block
                    // was returning.
                    throw sneakyThrow(e);
                }
            }

        }

        return null;
    }

    // 不声明受检异常地抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the IOException escapes without a throws clause; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
