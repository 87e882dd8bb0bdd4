/*
 * Converts a little-endian-agnostic byte stream into frame-sized short[] blocks, dropping bytes
 * before startOffset and aligning frames to it. Each chunk is first forwarded raw, then appended
 * to pendingBuffer. Whenever at least a frame is buffered, the buffer is flipped and skipped to
 * the next frame boundary, and each whole frame is emitted with a position derived from
 * lastInputEnd. It is emitted either as is or cut down to one sample in every gap. Leftover bytes
 * are compacted for the next call, and finish clears the buffer and outputs.
 */
package com.torsatec.penblesdk.viocedata.creator;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.utils.TntBleLog;
import com.torsatec.penblesdk.viocedata.ICallback;
import com.torsatec.penblesdk.viocedata.ISyncVoiceDataProcessOut;
import com.torsatec.penblesdk.viocedata.IVoiceData;

import app.ota.ByteUtil;

import java.nio.ByteBuffer;

/**
 * wav to pcm。
 */
public class WavToPcmConverter implements ISyncVoiceDataProcessOut<byte[], short[]> {


    public ByteBuffer pendingBuffer = null;//整理数据操作流，查看是否积攒够一次的数据量。

    public int frameSize = 640;//WAV原始数据帧长
    public final int channelCount;//整体通道数
    public IVoiceData<byte[]> originalDataOutput;//接收原始数据
    public IVoiceData<short[]> processDataOutput;//目标数据流
    public final boolean downmixToSingleChannel;
    public ICallback.FinishCallback finishCallback;
    public ICallback.ErrorCallback errorCallback;

    public WavToPcmConverter(boolean downmixToSingleChannel) {
        // Defaults to 2 channels at 48000.
        this(2, 48000, downmixToSingleChannel);
    }

    public WavToPcmConverter(int channel, int frameRate, boolean downmixToSingleChannel) {
        this.channelCount = channel;
        this.downmixToSingleChannel = downmixToSingleChannel;
        // The rate is divided by 16000 using integer division. Two channels at 48000 give dpi 3
        // and frameSize 3840, and 44100 would give dpi 2.
        int dpi = frameRate / 16000;
        frameSize = 640 * channelCount * dpi;
        TntBleLog.i("wav2pcm", "channel:" + channel + ", frameRate:" + frameRate);
    }

    /**
     * Stream offset just past the last received byte. It is used to number the frames being
     * emitted.
     */
    public long lastInputEnd = 0;//缓存后结束位置变量

    /**
     * Stream offset of the first unread buffered byte. It is -1 until data arrives and is advanced
     * when leading bytes are skipped.
     */
    public long firstTimestamp = -1;//时间戳变量，用做偏移量的数据位处理

    /**
     * Frames are counted from this stream offset, and earlier bytes are skipped.
     */
    public int startOffset = 512;//数据流需要偏移处理的偏移位置

    /**
     * 主要功能:数据流处理，将byte[]的音频数据转换为short[]的音频数据。
     * @param data 需要转换的原始音频。
     * @param finishDataNum 偏移量计数，以原始数据的字节数计。
     */
    @Override
    public void receiveVoiceData(byte[] data, long finishDataNum) {
        //防空
        if (data == null || data.length == 0) return;
        //原始数据转发
        if (originalDataOutput != null) {
            originalDataOutput.receiveVoiceData(data, finishDataNum);
        }
        //目标数据源判空
        if (processDataOutput == null) return;
        //时间戳、偏移量计算。
        if (firstTimestamp == -1) {
            firstTimestamp = finishDataNum;
        }
        lastInputEnd = finishDataNum + data.length;
        //整理缓存尺寸构建。
        if (pendingBuffer == null) {
            // Capacity is fixed on first use at the larger of the first chunk and two frames, such
            // as 7680. Later overflow goes to errorCallback.
            pendingBuffer = ByteBuffer.allocate(Math.max(data.length, frameSize * 2));
        }
        // 数据写入
        try {
            pendingBuffer.put(data);
        } catch (Exception e) {
            TntBleLog.w("wav2pcm",e, "ByteBuffer put error");
            if (errorCallback != null){
                errorCallback.error(Constants.DataError.DATA_ERROR_BUFFER);
            }
        }
        // 判断数据，是否是整帧，需要对其长度（是否已经有44）进行判断
        if (pendingBuffer.position() >= frameSize) {
            // A stream starting at offset 0 waits for frameSize + 44 bytes. Returning before the
            // flip keeps the buffer in write mode, so the next put appends.
            if (firstTimestamp == 0 && pendingBuffer.position() < frameSize + 44) return;
            // 预处理数据流
            pendingBuffer.flip();
            // 保证每帧数据必须从头开始衔接的方式，进行补缺。
            if (firstTimestamp <= startOffset) {
                // Starting at 0 skips the first 512 bytes. Setting firstTimestamp to startOffset
                // makes this skip happen once only.
                pendingBuffer.position(startOffset - (int) firstTimestamp);
                firstTimestamp = startOffset;
            }
            // 判断是否需要补齐
            int position = (int) (firstTimestamp - startOffset);
            // With firstTimestamp 1000 and frameSize 3840, the position is 488, so 3352 bytes are
            // skipped and firstTimestamp becomes 4352, the next boundary.
            if (position % frameSize != 0) {
                int i = position % frameSize;
                pendingBuffer.position(frameSize - i);
                firstTimestamp = firstTimestamp + (frameSize - i);
            }
            // 按照规定的帧长进行截取。
            byte[] temp = new byte[frameSize];
            int gap = frameSize / 640;
            // Each whole frame is read into temp and output in turn.
            while (pendingBuffer.remaining() >= frameSize) {
                pendingBuffer.get(temp);
                // 根据缓存结束位置计算输出位置
                long position1 = (lastInputEnd - startOffset) / frameSize - 1 - pendingBuffer.remaining() / frameSize;
                long finish = position1 * 320;
                if (processDataOutput != null) {
                    //单声道回调
                    if (downmixToSingleChannel) {
                        byte[] bytes = new byte[640];
                        // Keeps the first 16-bit sample of every gap samples to fill 640 bytes.
                        for (int i = 0; i < temp.length; i += gap * 2) {
                            // With gap 6, input bytes 0-1, 12-13 and 24-25 land at 0-1, 2-3 and
                            // 4-5.
                            bytes[i / gap] = temp[i];
                            bytes[i / gap + 1] = temp[i + 1];
                        }
                        processDataOutput.receiveVoiceData(ByteUtil.toShortArray(bytes), finish);
                    } else { //多声道回调
                        // Multichannel positions are scaled by gap, so frame 1 with gap 6 gives
                        // 1920.
                        processDataOutput.receiveVoiceData(ByteUtil.toShortArray(temp), finish * gap);
                    }
                }
            }
            // Moves the unread bytes, always less than a frame, to the front and restores write
            // mode.
            pendingBuffer.compact();
        }

    }

    /**
     * 结束数据输出。在 finish 调用之后，则不会再接受数据，输出也会回收。
     * @param gapCount 传给结束回调的状态码。
     */
    @Override
    public void finish(int gapCount) {
        originalDataOutput = null;
        // There is no codec to release here. firstTimestamp and lastInputEnd keep their values.
        processDataOutput = null;

        if (pendingBuffer != null) {
            pendingBuffer.clear();
            pendingBuffer = null;
        }

        if (finishCallback != null) {
            finishCallback.finish(gapCount);
        }
        finishCallback = null;
    }

    @Override
    public boolean hasCompleteTail() {
        return false;
    }

    @Override
    public void flush() {

    }

    /**
     * @return 获取声道数
     */
    @Override
    public int getAudioChannelCount() {
        return channelCount;
    }

    /**
     * 原始数据出口构建
     */
    @Override
    public WavToPcmConverter setOriginalDataCallBack(IVoiceData<byte[]> originalDataOutput) {
        this.originalDataOutput = originalDataOutput;
        return this;
    }

    /**
     * 目标数据出口，限定数据量是整帧。
     */
    @Override
    public WavToPcmConverter setProcessDataCallBack(IVoiceData<short[]> processDataOutput) {
        this.processDataOutput = processDataOutput;
        return this;
    }

    @Override
    public WavToPcmConverter setFinishCallBack(ICallback.FinishCallback callBackType) {
        finishCallback = callBackType;
        return this;
    }

    @Override
    public WavToPcmConverter setErrorCallBack(ICallback.ErrorCallback callBackType) {
        errorCallback = callBackType;
        return this;
    }
}
