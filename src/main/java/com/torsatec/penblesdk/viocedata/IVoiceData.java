/*
 * Single-method sink that takes a voice data item of type D together with a caller-supplied
 * curTime.
 */
package com.torsatec.penblesdk.viocedata;

public interface IVoiceData<D> {

    void receiveVoiceData(D voiceData,long curTime);

}
