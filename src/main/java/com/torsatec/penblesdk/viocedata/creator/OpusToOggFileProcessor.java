/*
 * Writes raw Opus packets of packetSize bytes (80 per channel) into an Ogg file at outputFilePath
 * through OggUtils. An input piece is either a whole number of packets, which is split and written
 * packet by packet, or a fragment that evenly divides a packet. Fragments are gathered in a
 * one-packet buffer until it fills. The writer is set up in the constructor and destroyed in
 * finish; flush has nothing to emit.
 */
package com.torsatec.penblesdk.viocedata.creator;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.utils.OggUtils;
import com.torsatec.penblesdk.utils.TntBleLog;
import com.torsatec.penblesdk.viocedata.ICallback;
import com.torsatec.penblesdk.viocedata.ISyncVoiceDataProcessOutFile;
import com.torsatec.penblesdk.viocedata.IVoiceData;

import java.nio.ByteBuffer;

/**
 * Opus格式数据转Ogg格式数据
 */
public class OpusToOggFileProcessor implements ISyncVoiceDataProcessOutFile<byte[]> {
    public final String outputFilePath;
    /**
     * Obtained from OggUtils.getInstance and initialised for this file and channel count in the
     * constructor; finish destroys it.
     */
    public final OggUtils oggUtils;
    public final int channelCount;
    public final int packetSize;
    // 缓存数据
    public ByteBuffer buffer = null;
    public IVoiceData<byte[]> originalDataCallback;
    public ICallback.FinishCallback finishCallback;
    public ICallback.ErrorCallback errorCallback;

    public OpusToOggFileProcessor(String outputFilePath, int opusChannelCount) {
        channelCount = opusChannelCount;
        this.outputFilePath = outputFilePath;
        packetSize = channelCount * 80;
        oggUtils = OggUtils.getInstance();
        oggUtils.initWithDefaults(outputFilePath, opusChannelCount);
        TntBleLog.i("opus2pcm", "Channel:" + opusChannelCount);
    }

    @Override
    public void receiveVoiceData(byte[] data, long startPosition) {
        if (data == null || data.length == 0) {
            return;
        }
        // Fragments must divide packetSize exactly. With one channel, pieces such as 40 or 20
        // bytes fill the buffer to exactly 80.
        if (data.length < packetSize && packetSize % data.length == 0) {
            if (originalDataCallback != null) {
                originalDataCallback.receiveVoiceData(data, startPosition);
            }
            TntBleLog.d("opus2pcm", "dataLength<" + packetSize + " add Temp");
            if (buffer == null) {
                // wrap gives the buffer a backing array, which putPkg reads directly below.
                buffer = ByteBuffer.wrap(new byte[packetSize]);
            }
            try {
                buffer.put(data);
            } catch (Exception e) {
                TntBleLog.w("opus2pcm", e, "ByteBuffer put error");
                if (errorCallback != null) {
                    errorCallback.error(Constants.DataError.DATA_ERROR_BUFFER);
                }
            }
            // Returns until the packet is complete; the fragment that completes it falls through
            // and is written.
            if (buffer.position() < packetSize) {
                return;
            }
        }

        // The full buffer is written as one packet, and the current piece is not written a second
        // time.
        if (null != buffer && buffer.position() == packetSize) {
            oggUtils.putPkg(buffer.array(), buffer.limit());
            buffer.clear();
            buffer = null;
        } else {
            // An incomplete buffered packet is not written as a packet; it is dropped.
            buffer = null;
            // Any other piece must be whole packets. For example, with one channel 240 bytes is
            // three packets, while 100 bytes throws before anything is forwarded or written.
            if (data.length % packetSize != 0) {
                throw new RuntimeException(
                        "The data length of data must be a multiple of " + packetSize);
            }
            if (originalDataCallback != null) {
                originalDataCallback.receiveVoiceData(data, startPosition);
            }
            for (int i = 0; i < data.length; i += packetSize) {
                byte[] extractedData1 = new byte[packetSize];
                System.arraycopy(data, i, extractedData1, 0, extractedData1.length);
                oggUtils.putPkg(extractedData1, packetSize);
            }
        }
    }

    @Override
    public OpusToOggFileProcessor setOriginalDataCallBack(
            IVoiceData<byte[]> originalDataCallback) {
        this.originalDataCallback = originalDataCallback;
        return this;
    }

    @Override
    public void finish(int errorCode) {
        originalDataCallback = null;
        // The Ogg writer is destroyed before the finish callback runs.
        oggUtils.destroy();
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
    public int getAudioChannelCount() {
        return channelCount;
    }

    @Override
    public String getAudioOutFilePath() {
        return outputFilePath;
    }

    @Override
    public void flush() {
        //nop
    }

    @Override
    public OpusToOggFileProcessor setFinishCallBack(
            ICallback.FinishCallback fcb) {
        finishCallback = fcb;
        return this;
    }

    @Override
    public OpusToOggFileProcessor setErrorCallBack(ICallback.ErrorCallback ecb) {
        errorCallback = ecb;
        return this;
    }

    @Override
    public boolean hasCompleteTail() {
        // flush never emits anything here, so this reports no tail.
        return false;
    }
}
