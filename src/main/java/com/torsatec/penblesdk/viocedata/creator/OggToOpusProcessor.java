/*
 * Strips the per-frame headers out of an Ogg byte stream that arrives in pieces, and passes the
 * remaining payload bytes on as Opus data. Each piece from receiveVoiceData is appended to one
 * shared ByteBuffer. Once enough bytes are held, the code skips a prelude of preBufferSize bytes
 * at the stream start, drops the header from each whole frame of headerSize plus chunkSize bytes,
 * and compacts the leftover bytes for the next call. A jump in startPosition discards what is
 * buffered. flush can emit a short final group of packets, and finish clears the callbacks and the
 * buffer.
 */
package com.torsatec.penblesdk.viocedata.creator;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.utils.TntBleLog;
import com.torsatec.penblesdk.viocedata.ICallback;
import com.torsatec.penblesdk.viocedata.ISyncVoiceDataProcessOut;
import com.torsatec.penblesdk.viocedata.IVoiceData;

import java.nio.ByteBuffer;

/**
 * Ogg格式数据转换为Opus格式
 */
public class OggToOpusProcessor implements ISyncVoiceDataProcessOut<byte[], byte[]> {
    // 缓存数据
    public ByteBuffer buffer = null;
    /**
     * Gets each input piece unchanged, before any processing; may be null.
     */
    public IVoiceData<byte[]> originalDataCallback;
    public IVoiceData<byte[]> processDataCallback;
    public ICallback.FinishCallback finishCallback;
    /**
     * Bytes at the stream start that come before the first frame; the constructor sets 512 or 847.
     */
    public int preBufferSize = 512;
    public int headerSize = 32;
    /**
     * Payload bytes kept per frame: 5 packets for up to two channels, 8 above that. For example,
     * one channel gives 5 * 80 = 400.
     */
    public final int chunkSize;
    /**
     * Input bytes per frame, header included. One channel gives 32 + 400 = 432; four channels give
     * 43 + 2560 = 2603.
     */
    public final int frameSize;
    /**
     * Stream position just past the last piece received; the next piece must start exactly here to
     * count as continuous.
     */
    public long lastDataStart = 0L;
    /**
     * -1 means no piece has been seen since the stream began or broke off. Otherwise it holds
     * where buffering began, and it is moved to a frame boundary on the first pass.
     */
    public long startOffset = -1;
    public ICallback.ErrorCallback errorCallback;
    public final int channelCount;
    public final int packetSize;

    public OggToOpusProcessor(int opusChannelCount) {
        channelCount = opusChannelCount;
        packetSize = channelCount * 80;
        if (opusChannelCount > 2) {
            preBufferSize = 847;
            headerSize = 43;
            chunkSize = 8 * packetSize;
        } else {
            preBufferSize = 512;
            headerSize = 32;
            chunkSize = 5 * packetSize;
        }
        frameSize = headerSize + chunkSize;
        TntBleLog.i("ogg2opus", "Channel:" + opusChannelCount);
    }

    @Override
    public void receiveVoiceData(byte[] data, long startPosition) {
        int dataLength = data.length;
        // Without an output callback nothing is buffered or forwarded.
        if (processDataCallback == null || dataLength == 0) {
            return;
        }
        if (originalDataCallback != null) {
            originalDataCallback.receiveVoiceData(data, startPosition);
        }
        // A piece that does not continue from lastDataStart drops everything buffered, so frames
        // are never joined across a gap.
        if (lastDataStart != startPosition) {
            if (buffer != null) {
                buffer.clear();
            }
            startOffset = -1;
        }

        // The first start position seen since the stream began or last broke off is kept as the
        // stream offset used to line up on frame boundaries.
        if (startOffset == -1) {
            startOffset = startPosition;
        }
        lastDataStart = startPosition + data.length;
        TntBleLog.i("ogg2opus", "receive dataLen:" + data.length + ", start:" + startPosition
                + ", lastDataStart:" + lastDataStart);

        if (buffer == null) {
            // Allocated once. For one channel this is max(dataLength, 512 + 2 * 432) = 1376 bytes.
            buffer = ByteBuffer.allocate(
                    Math.max(dataLength, preBufferSize + frameSize * 2));
        }
        try {
            // If the piece does not fit, ByteBuffer.put throws before copying anything, so the
            // piece is lost and only the error callback hears of it.
            buffer.put(data);
        } catch (Exception e) {
            TntBleLog.w("ogg2opus", e, "ByteBuffer put error");
            if (errorCallback != null) {
                errorCallback.error(Constants.DataError.DATA_ERROR_BUFFER);
            }
        }

        int dataLen = buffer.position();
        int dataLossLen = 0;
        int oggPkgCurCount = 0;
        // Counts whole frames past the prelude up to the end of this piece. For example, with one
        // channel, start 0 and length 1000: (1000 - 512) / 432 = 1.
        if (startPosition + dataLength > preBufferSize) {
            oggPkgCurCount = (int) ((startPosition + dataLength
                    - preBufferSize) / frameSize);
        }

        // Before the first whole frame exists, the prelude plus one frame must be held (944 bytes
        // for one channel); after that, one frame (432) is enough.
        if (dataLen < (oggPkgCurCount != 0 ? 0 : preBufferSize) + frameSize) {
            // 数据不足，继续缓存,等待拆包
            TntBleLog.d("ogg2opus", "dataLength:" + dataLen + " add Temp");
            return;
        }
        buffer.flip();
        int usefulDataLength = 0;
        // Only a stream that began at position 0 still has the prelude in the buffer, so the
        // prelude is not counted. With 1000 bytes this leaves 488; of those, 488 % 432 = 56 stay
        // behind and 432 are sized for output.
        if (startOffset == 0) {
            dataLen -= preBufferSize;
        }
        dataLossLen = dataLen % frameSize;
        TntBleLog.i("ogg2opus", "dataLen:" + dataLen + ",dataLossLen:" + dataLossLen);
        // ogg数据转实际数据:减去头
        usefulDataLength += dataLen - dataLossLen;
        // Sized from frame bytes including headers, which is more than the payload those frames
        // carry.
        ByteBuffer middleBuffer = ByteBuffer.allocate(usefulDataLength);
        // On the first pass this skips the part of the prelude still held. Afterwards startOffset
        // equals preBufferSize, so the position becomes 0 and reading starts at the compacted
        // leftovers.
        if (startOffset <= preBufferSize) {
            buffer.position(preBufferSize - (int) startOffset);
            startOffset = preBufferSize;
        }
        if (((int) startOffset - preBufferSize) % frameSize != 0) {
            // When buffering began inside a frame, reading starts at the bytes left before the
            // next frame boundary, and startOffset is advanced to match.
            buffer.position(frameSize - ((int) startOffset - preBufferSize) % frameSize);
            startOffset = startOffset + (frameSize - ((int) startOffset - preBufferSize) % frameSize);
        }
        while (buffer.remaining() >= frameSize) {
            byte[] middle = new byte[chunkSize];
            // Each frame's header is skipped and its chunkSize payload copied. A partial frame
            // stays in the buffer for the next call.
            buffer.position(buffer.position() + headerSize);
            buffer.get(middle);
            try {
                middleBuffer.put(middle);
            } catch (Exception e) {
                TntBleLog.w("ogg2opus", e,
                        "middleBuffer put error position:" + middleBuffer.position() + ",limit:" + middleBuffer.limit());
                if (errorCallback != null) {
                    errorCallback.error(Constants.DataError.DATA_ERROR_BUFFER);
                }
            }
        }
        // Moves the unread bytes to the front and leaves the buffer in write mode for the next
        // put.
        buffer.compact();
        middleBuffer.flip();


        byte[] middleData = new byte[middleBuffer.limit()];
        middleBuffer.get(middleData);
        // The output position counts in chunk bytes up to the end of this data (whole frames so
        // far times chunkSize), the amount done, as the other processors report it.
        processDataCallback.receiveVoiceData(middleData, oggPkgCurCount * chunkSize);
    }

    @Override
    public OggToOpusProcessor setProcessDataCallBack(
            IVoiceData<byte[]> processDataCallback) {
        this.processDataCallback = processDataCallback;
        return this;
    }

    @Override
    public OggToOpusProcessor setOriginalDataCallBack(
            IVoiceData<byte[]> originalDataCallback) {
        this.originalDataCallback = originalDataCallback;
        return this;
    }

    @Override
    public void finish(int errorCode) {
        // With processDataCallback cleared, any later receiveVoiceData returns at once.
        originalDataCallback = null;
        processDataCallback = null;
        if (buffer != null) {
            buffer.clear();
            buffer = null;
        }
        if (finishCallback != null) {
            finishCallback.finish(errorCode);
        }
        finishCallback = null;
    }

    @Override
    public void flush() {
        // Only a buffered remainder of one of the exact sizes that hasCompleteTail accepts is
        // emitted; any other leftover stays buffered.
        if (hasCompleteTail()) {
            flushTail();
        }
    }

    private void flushTail() {
        TntBleLog.i("ogg2opus", "尾包处理");
        int dataLen = buffer.position();
        int oggPkgCurCount = 0;
        // Bytes before the last whole packets are skipped. For example, 189 buffered bytes with
        // one channel: 189 % 80 = 29 are skipped and 160 bytes (two packets) are sent.
        int dataLossLen = dataLen % packetSize;
        byte[] oggData = new byte[dataLen - dataLossLen];
        buffer.flip();
        buffer.position(dataLossLen);
        buffer.get(oggData);

        // The reported position is one chunk past the last whole frame of the stream.
        oggPkgCurCount = (int) ((lastDataStart - preBufferSize) / frameSize);
        if (null != processDataCallback) {
            processDataCallback.receiveVoiceData(oggData, chunkSize * (oggPkgCurCount + 1));
        }
    }

    @Override
    public int getAudioChannelCount() {
        return channelCount;
    }

    @Override
    public OggToOpusProcessor setFinishCallBack(
            ICallback.FinishCallback fcb) {
        finishCallback = fcb;
        return this;
    }

    @Override
    public OggToOpusProcessor setErrorCallBack(ICallback.ErrorCallback ecb) {
        errorCallback = ecb;
        return this;
    }

    @Override
    public boolean hasCompleteTail() {
        // The sizes accepted are 108, 189, 270 and 351 for one channel, and seven values from 349
        // to 2281 for four channels. Any count other than 4 uses the five-step list.
        if (buffer == null) {
            return false;
        }
        if (channelCount == 4) { // 过滤缓存的ogg数据中，只处理最后一包
            for (int i = 1; i < 8; i++) {
                int index = i * packetSize + 27 + i * 2;// 27+音频帧长度*8包 + 帧长度*8包
                if (buffer.position() == index) {
                    return true;
                }
            }
        } else {
            for (int i = 1; i < 5; i++) {
                int index = i * packetSize + 27 + i;// 27+音频帧长度*5包 + 帧长度*5包
                if (buffer.position() == index) {
                    return true;
                }
            }
        }
        return false;
    }
}
