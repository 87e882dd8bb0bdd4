/*
 * Decodes Opus bytes into 16-bit PCM shorts and sends the raw bytes and the decoded samples to two
 * separately set outputs. The setters store the outputs and callbacks and return this, so they can
 * be chained. receiveVoiceData does nothing until a processing output is set. Input comes either
 * as small chunks that divide a frame evenly, which are gathered in pendingBuffer until a frame is
 * full, or as whole multiples of frameBytes, which are split and decoded frame by frame. finish
 * releases the decoder and clears every output.
 */
package com.torsatec.penblesdk.viocedata.creator;

import android.util.Log;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.utils.TntBleLog;
import com.torsatec.penblesdk.viocedata.ICallback;
import com.torsatec.penblesdk.viocedata.ISyncVoiceDataProcessOut;
import com.torsatec.penblesdk.viocedata.IVoiceData;

import app.ota.OpusDecoder;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public class OpusToPcmConverter implements ISyncVoiceDataProcessOut<byte[], short[]> {

    public ByteBuffer pendingBuffer = null;

    public final int frameBytes;
    public final int channelCount;
    public final OpusDecoder opusDecoder;
    public com.torsatec.penblesdk.viocedata.IVoiceData<byte[]> originalDataOutput;
    public com.torsatec.penblesdk.viocedata.IVoiceData<short[]> processDataOutput;
    public ICallback.FinishCallback finishCallback;
    public ICallback.ErrorCallback errorCallback;

    public OpusToPcmConverter(int channel) {
        // 固定声道数等参数
        this.channelCount = channel;
        // Frame length grows with channel count: one channel gives 80 bytes and two give 160. Each
        // decode call gets exactly this many bytes.
        this.frameBytes = channelCount * 80;
        opusDecoder = OpusDecoder.create(channelCount);
        TntBleLog.i("opus2pcm", "Channel:" + channel);
    }

    @Override
    public OpusToPcmConverter setProcessDataCallBack(com.torsatec.penblesdk.viocedata.IVoiceData<short[]> processDataOutput) {
        this.processDataOutput = processDataOutput;
        return this;
    }

    /**
     * 接收到原始的 byte[] 数据时，进行解码。解码数据将是 short[]。
     * Step 1：检查数据是否过短。是则加入 temp 缓存中，缓存到够一帧后统一解码。
     * Step 2：按帧调用 opusDecoder.decode(byte[] array) 解码数据，得到16bit PCM 数据。
     *         其中也包含了多声道的数据。
     *
     * @param data  进入的音频数据的 byte[] 形式。
     * @param position  长度位置，代表数据的offset。
     */
    @Override
    public void receiveVoiceData(byte[] data, long position) {
        if (processDataOutput == null || data == null || data.length == 0) return;
        // A short chunk is buffered only if it divides the frame evenly. With frameBytes 160,
        // 40-byte chunks are gathered four at a time. A 60-byte chunk skips this branch and then
        // fails the multiple check below.
        if (data.length < frameBytes && frameBytes % data.length == 0) {
            // 原始数据输出
            if (originalDataOutput != null) {
                originalDataOutput.receiveVoiceData(data, position);
            }
            TntBleLog.d("opus2pcm", "dataLength<" + frameBytes + " add Temp");
            if (pendingBuffer == null) {
                pendingBuffer = ByteBuffer.wrap(new byte[frameBytes]);
            }
            try {
                // An overflowing put is reported as DATA_ERROR_BUFFER, and processing then
                // continues with whatever the buffer holds.
                pendingBuffer.put(data);
            }catch (Exception e){
                TntBleLog.w("opus2pcm",e, "ByteBuffer put error");
                if (errorCallback != null){
                    errorCallback.error(Constants.DataError.DATA_ERROR_BUFFER);
                }
            }
            // 缓存未满一帧则直接返回
            if (pendingBuffer.position() < frameBytes) {
                return;
            }
        }
        // 缓存中仅有不完整的一帧时无法解码，直接丢弃
        if (pendingBuffer != null && pendingBuffer.position() < frameBytes) {
            pendingBuffer = null;
        }
        // 缓存中已有数据时，先解码缓存数据
        if (pendingBuffer != null) {
            short[] shortArray = opusDecoder.decode(pendingBuffer.array());
            // The full pending frame is stamped with the last chunk's position times 4, so 100
            // becomes 400.
            processDataOutput.receiveVoiceData(shortArray, position * 8 / 2);
            pendingBuffer.clear();
            pendingBuffer = null;
            return;
        }
        // 多个opus帧可以一次输入
        if (data.length % frameBytes != 0) {
            throw new RuntimeException("The data length of data must be a multiple of " + frameBytes);
        }
        // 原始数据输出
        if (originalDataOutput != null) {
            originalDataOutput.receiveVoiceData(data, position);
        }
        // The output holds four shorts per input byte, so 320 bytes give 1280 shorts. Decoded
        // frames are appended in order.
        ShortBuffer shortBuffer = ShortBuffer.wrap(new short[(data.length * 8) / 2]);
        for (int i = 0; i < data.length; i += frameBytes) {
            byte[] buffer = new byte[frameBytes];
            System.arraycopy(data, i, buffer, 0, frameBytes);
            short[] shortArray = opusDecoder.decode(buffer);
            try {
                shortBuffer.put(shortArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long finalPosition = position * 8 / 2;
        Log.d("opus2Pcm", "position:" + finalPosition);

        processDataOutput.receiveVoiceData(shortBuffer.array(), finalPosition);
        shortBuffer.clear();
    }

    /**
     * 结束数据输出。在 FinishCallBack 调用之后，则不会再接受数据，输出也会回收。
     *
     * @param type 传给结束回调的状态码。
     */
    @Override
    public void finish(int type) {
        // Outputs are cleared first, so any later receiveVoiceData returns at its first check.
        originalDataOutput = null;
        processDataOutput = null;

        opusDecoder.release();
        if (pendingBuffer != null) {
            pendingBuffer.clear();
            pendingBuffer = null;
        }

        if (finishCallback != null) {
            finishCallback.finish(type);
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
    public OpusToPcmConverter setOriginalDataCallBack(com.torsatec.penblesdk.viocedata.IVoiceData<byte[]> originalDataOutput) {
        this.originalDataOutput = originalDataOutput;
        return this;
    }

    @Override
    public OpusToPcmConverter setFinishCallBack(ICallback.FinishCallback callBackType) {
        finishCallback = callBackType;
        return this;
    }

    @Override
    public OpusToPcmConverter setErrorCallBack(ICallback.ErrorCallback callBackType) {
        errorCallback = callBackType;
        return this;
    }
}
