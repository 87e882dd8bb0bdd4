/*
 * Encodes 16-bit PCM shorts into Opus bytes, frame by frame, and sends the raw shorts and the
 * encoded bytes to separate outputs set through chainable setters. Nothing happens until a
 * processing output is set. Small chunks that divide a frame evenly collect in pendingBuffer and
 * are encoded once the frame is full. Larger input must be a whole multiple of frameBytes and is
 * encoded in one call. finish releases the encoder and clears all outputs and callbacks.
 */
package com.torsatec.penblesdk.viocedata.creator;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.utils.TntBleLog;
import com.torsatec.penblesdk.viocedata.ICallback;
import com.torsatec.penblesdk.viocedata.ISyncVoiceDataProcessOut;
import com.torsatec.penblesdk.viocedata.IVoiceData;

import app.ota.OpusEncoder;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * pcm to opus.
 */
public class PcmToOpusEncoder implements ISyncVoiceDataProcessOut<short[], byte[]> {

    public ShortBuffer pendingBuffer = null;//编码临时存放数据，凑满一帧后统一编码

    public final int frameBytes;

    public final int channelCount;
    public final OpusEncoder opusEncoder;

    public com.torsatec.penblesdk.viocedata.IVoiceData<short[]> originalDataOutput;//接收原始数据
    public com.torsatec.penblesdk.viocedata.IVoiceData<byte[]> processDataOutput;
    public ICallback.FinishCallback finishCallback;
    public ICallback.ErrorCallback errorCallback;


    public PcmToOpusEncoder(int channel) {
        // 固定声道数等参数
        this.channelCount = channel;
        // frameBytes counts shorts, not bytes: channelCount * 320, so two channels give 640 shorts
        // per encode call.
        this.frameBytes = channelCount * 80 * 4; // 每帧处理的数据长度
        opusEncoder = OpusEncoder.create(channelCount);
        TntBleLog.i("pcm2opus", "Channel:" + channel);

    }

    @Override
    public PcmToOpusEncoder setProcessDataCallBack(IVoiceData<byte[]> processDataOutput) {
        this.processDataOutput = processDataOutput;
        return this;
    }

    @Override
    public PcmToOpusEncoder setErrorCallBack(ICallback.ErrorCallback callBackType) {
        errorCallback = callBackType;
        return this;
    }

    /**
     * 接收到原始的 short[] 数据时，进行 opus 编码。编码数据将是 byte[]。
     * Step 1：检查数据是否过短。是则加入 temp 缓存中，缓存到够一帧后统一编码。
     * Step 2：按帧调用 opusEncoder.encode(short[] array) 编码数据。
     * 其中也包含了多声道的数据。
     *
     * @param data       进入的16bit PCM 音频数据的 short[] 形式。
     * @param finishDataNum 长度位置，代表数据的offset。
     */
    @Override
    public void receiveVoiceData(short[] data, long finishDataNum) {
        if (processDataOutput == null || data == null || data.length == 0) return;
        // The same divisor rule as decoding applies: with 640-short frames, 160-short chunks are
        // gathered four at a time.
        if (data.length < frameBytes && frameBytes % data.length == 0) {
            // 原始数据输出
            if (originalDataOutput != null) {
                originalDataOutput.receiveVoiceData(data, finishDataNum);
            }
            TntBleLog.d("pcm2opus", "dataLength<" + frameBytes + " add Temp");
            if (pendingBuffer == null) {
                pendingBuffer = ShortBuffer.wrap(new short[frameBytes]);
            }
            try {
                pendingBuffer.put(data);
            } catch (Exception e) {
                TntBleLog.w("pcm2opus",e, "ByteBuffer put error");
                if (errorCallback != null){
                    errorCallback.error(Constants.DataError.DATA_ERROR_BUFFER);
                }
            }
            // 缓存未满一帧则直接返回
            if (pendingBuffer.position() < frameBytes) {
                return;
            }
        }
        // 缓存中已有数据时，先编码缓存数据
        if (pendingBuffer != null) {
            // array() passes the whole backing array, so a buffer that is only partly filled when
            // a full-size input arrives is encoded with its unfilled tail still zero.
            byte[] byteArray = opusEncoder.encode(pendingBuffer.array());
            processDataOutput.receiveVoiceData(byteArray, finishDataNum / 4);
            pendingBuffer.clear();
            pendingBuffer = null;
            // Only a small chunk ends the call here. A full-size input that followed pending data
            // is encoded next in the same call.
            if (data.length < frameBytes && frameBytes % data.length == 0) {
                return;
            }
        }

        // 多个opus帧可以一次输入
        if (data.length % frameBytes != 0) {
            throw new RuntimeException("The data length of data must be a multiple of " + frameBytes);
        }
        // 原始数据输出
        if (originalDataOutput != null) {
            originalDataOutput.receiveVoiceData(data, finishDataNum);
        }
        // The encoded output is sized at one byte per four input shorts, so 1280 shorts give a
        // 320-byte array.
        ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[data.length / 4]);
        for (int i = 0; i < data.length; i += frameBytes) {
            short[] buffer = new short[frameBytes];
            System.arraycopy(data, i, buffer, 0, frameBytes);
            byte[] byteArray = opusEncoder.encode(buffer);
            try {
                byteBuffer.put(byteArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The position is divided by 4 to match, so 1280 becomes 320.
        long num = finishDataNum / 4;
        processDataOutput.receiveVoiceData(byteBuffer.array(), num);
        byteBuffer.clear();
    }

    /**
     * 结束数据输出。在 finish 调用之后，则不会再接受数据，输出也会回收。
     *
     * @param gapCount 传给结束回调的状态码。
     */
    @Override
    public void finish(int gapCount) {
        originalDataOutput = null;
        // Clearing the outputs before releasing the encoder makes later receiveVoiceData calls
        // return early.
        processDataOutput = null;

        opusEncoder.release();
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

    @Override
    public int getAudioChannelCount() {
        return channelCount;
    }

    @Override
    public PcmToOpusEncoder setOriginalDataCallBack(IVoiceData<short[]> originalDataOutput) {
        this.originalDataOutput = originalDataOutput;
        return this;
    }

    @Override
    public PcmToOpusEncoder setFinishCallBack(ICallback.FinishCallback callBackType) {
        finishCallback = callBackType;
        return this;
    }
}
