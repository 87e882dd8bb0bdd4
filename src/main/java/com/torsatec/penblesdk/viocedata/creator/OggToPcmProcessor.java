/*
 * Turns a pieced Ogg byte stream into Opus payload bytes, decoded PCM samples, or both. The code
 * buffers pieces in inputBuffer, skips the prelude, and walks whole frames. It sends each frame's
 * payload to middleDataCallback, and cuts the payload into packetSize packets that the shared
 * OpusDecoder turns into shorts for processDataCallback. Leftover bytes are compacted for the next
 * piece, and a gap in startPosition discards them. flush decodes a short final group, and finish
 * releases the decoder and the buffer.
 */
package com.torsatec.penblesdk.viocedata.creator;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.utils.TntBleLog;
import com.torsatec.penblesdk.viocedata.ICallback;
import com.torsatec.penblesdk.viocedata.ISyncVoiceDataProcess2Out;
import com.torsatec.penblesdk.viocedata.IVoiceData;

import app.ota.OpusDecoder;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * Ogg格式数据转换为PCM格式
 */
public class OggToPcmProcessor implements
        ISyncVoiceDataProcess2Out<byte[], byte[], short[]> {
    /**
     * One decoder serves every packet of the stream, in arrival order; finish releases it.
     */
    public final OpusDecoder decoder;
    // 缓存数据
    public ByteBuffer inputBuffer = null;
    public IVoiceData<byte[]> originalDataCallback;
    /**
     * Gets the header-stripped Opus bytes for each batch of frames.
     */
    public IVoiceData<byte[]> middleDataCallback;
    /**
     * Gets the decoded samples. Either output callback may be null, but a piece is ignored if both
     * are.
     */
    public IVoiceData<short[]> processDataCallback;
    public ICallback.FinishCallback finishCallback;
    /**
     * Prelude length before the first frame: 512 for up to two channels, 847 above that.
     */
    public int preBufferSize = 512;
    public int headerSize = 32;
    public final int chunkSize;
    /**
     * Header plus payload. Four channels give 43 + 8 * 320 = 2603 bytes.
     */
    public final int frameSize;
    public long lastDataStart = 0L;
    /**
     * -1 until a piece arrives after a start or a gap; afterwards it tracks where buffering began,
     * aligned to a frame boundary on the first pass.
     */
    public long startOffset = -1;
    public ICallback.ErrorCallback errorCallback;
    public final int channelCount;
    public final int packetSize;

    public OggToPcmProcessor(int opusChannelCount) {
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
        TntBleLog.i("ogg2pcm", "Channel:" + opusChannelCount);
        decoder = OpusDecoder.create(opusChannelCount);
    }

    @Override
    public void receiveVoiceData(byte[] data, long startPosition) {
        int dataLength = data.length;
        // && binds tighter than ||, so the piece is dropped when both output callbacks are missing
        // or the piece is empty.
        if (null == middleDataCallback && processDataCallback == null || dataLength == 0) {
            return;
        }
        if (originalDataCallback != null) {
            originalDataCallback.receiveVoiceData(data, startPosition);
        }
        // A piece that does not follow lastDataStart discards the buffered bytes, so no frame
        // spans a gap.
        if (lastDataStart != startPosition) {
            if (inputBuffer != null) {
                inputBuffer.clear();
            }
            startOffset = -1;
        }
        TntBleLog.i("ogg2pcm", "receive: start=" + startPosition);
        if (startOffset == -1) {
            startOffset = startPosition;
        }
        lastDataStart = startPosition + data.length;
        if (null == inputBuffer) {
            // Four channels give max(dataLength, 847 + 2 * 2603) = 6053 bytes.
            inputBuffer = ByteBuffer.allocate(
                    Math.max(dataLength, preBufferSize + frameSize * 2));
        }
        try {
            // On overflow, put throws before copying, so this piece is dropped and the error
            // callback is told.
            inputBuffer.put(data);
        } catch (Exception e) {
            TntBleLog.w("ogg2pcm", e, "ByteBuffer put error");
            if (errorCallback != null) {
                errorCallback.error(Constants.DataError.DATA_ERROR_BUFFER);
            }
        }

        int dataLen = inputBuffer.position();
        int dataLossLen;
        int oggPkgCurCount = 0;
        // Whole frames past the prelude by the end of this piece. For four channels, start 0 and
        // length 4000: (4000 - 847) / 2603 = 1.
        if (startPosition + dataLength > preBufferSize) {
            oggPkgCurCount = (int) ((startPosition + dataLength
                    - preBufferSize) / frameSize);
        }

        // The prelude plus one frame must be held until a whole frame exists; after that, one
        // frame is enough.
        if (dataLen < (oggPkgCurCount != 0 ? 0 : preBufferSize) + frameSize) {
            // 数据不足，继续缓存,等待拆包
            TntBleLog.d("ogg2pcm", "dataLength:" + dataLen + " add Temp");
            return;
        }
        inputBuffer.flip();
        int usefulDataLength = 0;
        // Only a stream starting at position 0 still holds the prelude, so its bytes are taken out
        // of the count.
        if (startOffset == 0) {
            dataLen -= preBufferSize;
        }
        dataLossLen = dataLen % frameSize;
        TntBleLog.i("ogg2pcm", "dataLen:" + dataLen + ",dataLossLen:" + dataLossLen);
        // ogg数据转实际数据:减去头
        usefulDataLength += (dataLen - dataLossLen) * 8;
        // opus数据
        ByteBuffer middleBuffer = null;
        if (middleDataCallback != null) {
            // Allocated only when a caller takes the Opus bytes.
            middleBuffer = ByteBuffer.allocate(dataLen - dataLossLen);
        }
        ShortBuffer resultBuffer = null;
        if (null != processDataCallback) {
            // Room is four shorts per frame byte, headers included. For example, one one-channel
            // frame of 432 bytes gives 1728 shorts.
            resultBuffer = ShortBuffer.allocate(usefulDataLength / 2);
        }
        TntBleLog.i("ogg2pcm", "oggPkgCurCount = " + oggPkgCurCount
                + ", temp.remaining = " + inputBuffer.remaining()
                + ", startPosition = " + startOffset);
        // First pass: skip the prelude bytes still held. Later passes: startOffset equals
        // preBufferSize, so reading starts at position 0 of the compacted leftovers.
        if (startOffset <= preBufferSize) {
            inputBuffer.position(preBufferSize - (int) startOffset);
            startOffset = preBufferSize;
        }
        if (((int) startOffset - preBufferSize) % frameSize != 0) {
            // If buffering began inside a frame, reading starts at the bytes left before the next
            // frame boundary, and startOffset is moved there.
            inputBuffer.position(frameSize - ((int) startOffset - preBufferSize) % frameSize);
            startOffset = startOffset + (frameSize - ((int) startOffset - preBufferSize) % frameSize);
        }
        // Each whole frame loses its header; a partial frame waits for the next piece.
        while (inputBuffer.remaining() >= frameSize) {
            byte[] middle = new byte[chunkSize];
            inputBuffer.position(inputBuffer.position() + headerSize);
            inputBuffer.get(middle);
            if (middleBuffer != null) {
                try {
                    middleBuffer.put(middle);
                } catch (Exception e) {
                    TntBleLog.w("ogg2pcm", e,
                            "middleBuffer put error position:" + middleBuffer.position() + ",limit:" + middleBuffer.limit());
                    if (errorCallback != null) {
                        errorCallback.error(Constants.DataError.DATA_ERROR_BUFFER);
                    }
                }
            }
            if (null != resultBuffer) {
                // The payload is cut into 5 or 8 packets of packetSize, each decoded on its own.
                // If a result does not fit resultBuffer, put throws before copying, and that
                // packet's samples are dropped after the error callback.
                for (int i = 0; i < middle.length; i += packetSize) {
                    byte[] extractedData1 = new byte[packetSize];
                    System.arraycopy(middle, i, extractedData1, 0, extractedData1.length);
                    short[] decode = decoder.decode(extractedData1);
                    TntBleLog.i("ogg2pcm", "decode.length = " + decode.length);
                    try {
                        resultBuffer.put(decode);
                    } catch (Exception e) {
                        TntBleLog.w("ogg2pcm", e,
                                "resultBuffer put error position:" + resultBuffer.position() + ",limit:" + resultBuffer.limit());
                        if (errorCallback != null) {
                            errorCallback.error(Constants.DataError.DATA_ERROR_BUFFER);
                        }
                    }
                }
            }
        }
        // Keeps the unread partial frame at the front for the next piece.
        inputBuffer.compact();
        if (middleDataCallback != null) {
            middleBuffer.flip();
            // opus数据
            byte[] middleData = new byte[middleBuffer.limit()];
            middleBuffer.get(middleData);
            middleDataCallback.receiveVoiceData(middleData, oggPkgCurCount * chunkSize);
        }
        if (null != processDataCallback) {
            resultBuffer.flip();
            // 解包后数据
            short[] result = new short[resultBuffer.limit()];
            resultBuffer.get(result);
            // Samples are counted as four per chunk byte, the same ratio used to size
            // resultBuffer. One one-channel frame reports 400 * 8 / 2 = 1600.
            processDataCallback.receiveVoiceData(result, oggPkgCurCount * chunkSize * 8 / 2);
        }
    }

    @Override
    public OggToPcmProcessor setOriginalDataCallBack(
            IVoiceData<byte[]> originalDataCallback) {
        this.originalDataCallback = originalDataCallback;
        return this;
    }

    @Override
    public ISyncVoiceDataProcess2Out<byte[], byte[], short[]> setMiddleDataCallBack(IVoiceData<byte[]> middle) {
        middleDataCallback = middle;
        return this;
    }

    @Override
    public OggToPcmProcessor setProcessDataCallBack(
            IVoiceData<short[]> processDataCallback) {
        this.processDataCallback = processDataCallback;
        return this;
    }

    @Override
    public void finish(int errorCode) {
        originalDataCallback = null;
        // With processDataCallback cleared, receiveVoiceData no longer decodes.
        processDataCallback = null;
        decoder.release();
        if (inputBuffer != null) {
            inputBuffer.clear();
            inputBuffer = null;
        }
        if (finishCallback != null) {
            finishCallback.finish(errorCode);
        }
        finishCallback = null;
    }

    @Override
    public void flush() {
        // Only a remainder of an exact size accepted by hasCompleteTail is emitted; any other
        // remainder stays in the buffer.
        if (hasCompleteTail()) {
            flushTail();
        }
    }

    private void flushTail() {
        int dataLen = inputBuffer.position();
        int dataLossLen;
        int oggPkgCurCount = 0;
        // Bytes in front of the last whole packets are skipped. For example, four channels with
        // 349 bytes: 349 % 320 = 29 are skipped and one 320-byte packet is kept.
        dataLossLen = dataLen % packetSize;
        int usefulDataLength = (dataLen - dataLossLen) * 8;
        byte[] oggData = new byte[dataLen - dataLossLen];
        inputBuffer.flip();
        inputBuffer.position(dataLossLen);
        inputBuffer.get(oggData);

        // The position reported is one chunk beyond the last whole frame of the stream.
        oggPkgCurCount = (int) ((lastDataStart - preBufferSize) / frameSize);
        if (null != middleDataCallback) {
            middleDataCallback.receiveVoiceData(oggData, chunkSize * (oggPkgCurCount + 1));
        }
        if (null != processDataCallback) {
            ShortBuffer resultBuffer = ShortBuffer.allocate(usefulDataLength / 2);
            // Decodes the kept packets one by one into a buffer sized at four shorts per kept
            // byte.
            for (int i = 0; i < oggData.length; i += packetSize) {
                byte[] extractedData1 = new byte[packetSize];
                System.arraycopy(oggData, i, extractedData1, 0, extractedData1.length);
                short[] decode = decoder.decode(extractedData1);
                try {
                    resultBuffer.put(decode);
                } catch (Exception e) {
                    TntBleLog.w("ogg2pcm", e,
                            "resultBuffer put error position:" + resultBuffer.position() + ",limit:" + resultBuffer.limit());
                    if (errorCallback != null) {
                        errorCallback.error(Constants.DataError.DATA_ERROR_BUFFER);
                    }
                }
            }
            resultBuffer.flip();
            short[] result = new short[resultBuffer.limit()];
            resultBuffer.get(result);
            // Uses the same four-shorts-per-chunk-byte scale as receiveVoiceData.
            processDataCallback.receiveVoiceData(result, chunkSize * (oggPkgCurCount + 1) * 8 / 2);
        }
    }

    @Override
    public int getAudioChannelCount() {
        return channelCount;
    }

    @Override
    public OggToPcmProcessor setFinishCallBack(ICallback.FinishCallback fcb) {
        finishCallback = fcb;
        return this;
    }

    @Override
    public OggToPcmProcessor setErrorCallBack(ICallback.ErrorCallback ecb) {
        errorCallback = ecb;
        return this;
    }

    @Override
    public boolean hasCompleteTail() {
        // For four channels the accepted sizes are 349, 671 and so on up to 2281. Other counts use
        // four sizes; for one channel these are 108, 189, 270 and 351.
        if (inputBuffer == null) {
            return false;
        }
        if (channelCount == 4) {
            for (int i = 1; i < 8; i++) {// 过滤缓存的ogg数据中，只处理最后一包
                int index = i * packetSize + 27 + i * 2;// 27+音频帧长度*8包 + 帧长度*8包
                if (inputBuffer.position() == index) {
                    return true;
                }
            }
        } else {
            for (int i = 1; i < 5; i++) {
                int index = i * packetSize + 27 + i;// 27+音频帧长度*5包 + 帧长度*5包
                if (inputBuffer.position() == index) {
                    return true;
                }
            }
        }
        return false;
    }
}
