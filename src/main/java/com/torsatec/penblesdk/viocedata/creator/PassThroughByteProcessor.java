/*
 * Forwards each non-empty byte chunk straight to the original-data output, with its position, and
 * changes nothing. Chunks are dropped while no output is set. finish clears the output and
 * notifies the finish callback once.
 */
package com.torsatec.penblesdk.viocedata.creator;

import com.torsatec.penblesdk.viocedata.ICallback;
import com.torsatec.penblesdk.viocedata.ISyncVoiceDataKeepOut;
import com.torsatec.penblesdk.viocedata.IVoiceData;

/**
 * 无处理的透传处理，将bytes数据立刻透传出去
 */
public class PassThroughByteProcessor implements ISyncVoiceDataKeepOut<byte[]> {

    public IVoiceData<byte[]> originalDataOutput;

    public ICallback.FinishCallback finishCallback;

    @Override
    public void receiveVoiceData(byte[] data, long finishDataNum) {
        // Null or empty chunks are never forwarded, which spares the output from having to check
        // for them.
        if (originalDataOutput != null && data != null && data.length != 0) {
            originalDataOutput.receiveVoiceData(data, finishDataNum);
        }
    }

    @Override
    public void finish(int gapCount) {
        originalDataOutput = null;

        if (finishCallback != null) {
            finishCallback.finish(gapCount);
        }

        // The callback is cleared after it fires, so a second finish notifies no one.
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
    public PassThroughByteProcessor setOriginalDataCallBack(IVoiceData<byte[]> processDataCallBack) {
        this.originalDataOutput = processDataCallBack;
        return this;
    }

    @Override
    public PassThroughByteProcessor setFinishCallBack(ICallback.FinishCallback callBackType) {
        finishCallback = callBackType;
        return this;
    }
}
