/*
 * Extends the keep-out stage with chainable processed-data and error callbacks and a query for the
 * channel count.
 */
package com.torsatec.penblesdk.viocedata;

public interface ISyncVoiceDataProcessOut<I,D> extends ISyncVoiceDataKeepOut<I>,
        ICallback.IProcessDataCallback<ISyncVoiceDataProcessOut<I,D>,D>,
        ICallback.IErrorCallback<ISyncVoiceDataProcessOut<I,D>>{

    int getAudioChannelCount();

}
