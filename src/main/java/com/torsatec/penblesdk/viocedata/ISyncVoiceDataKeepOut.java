/*
 * Voice data stage that receives input of type I, registers original-data and finish callbacks
 * through chainable setters, and is itself a FinishCallback.
 */
package com.torsatec.penblesdk.viocedata;

public interface ISyncVoiceDataKeepOut<I> extends IVoiceData<I>,
        ICallback.IOriginalDataCallback<ISyncVoiceDataKeepOut<I>,I>,
        ICallback.IFinishCallback<ISyncVoiceDataKeepOut<I>>,ICallback.FinishCallback {

    boolean hasCompleteTail();

    void flush();
}
