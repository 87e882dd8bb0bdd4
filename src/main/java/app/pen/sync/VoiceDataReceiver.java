/*
 * Appends each received voice-data chunk to the file PenFileSaver has open; the offset is ignored,
 * so chunks are written in arrival order.
 */
package app.pen.sync;

import com.torsatec.penblesdk.viocedata.IVoiceData;

public final class VoiceDataReceiver<D> implements IVoiceData<byte[]> {
    public static final VoiceDataReceiver instance = new VoiceDataReceiver();
    @Override
    public final void receiveVoiceData(byte[] data, long offset) {

        PenFileSaver.Companion.getInstance().writeData(data);

    }
}
