/*
 * Adds a chainable middle-data callback of type M to the processed-output stage.
 */
package com.torsatec.penblesdk.viocedata;

public interface ISyncVoiceDataProcess2Out<I,M,D> extends ISyncVoiceDataProcessOut<I,D>,
        ICallback.IMiddleDataCallback<ISyncVoiceDataProcess2Out<I,M,D>,M> {

}
