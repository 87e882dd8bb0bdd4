/*
 * Passes each raw voice byte array from the pen SDK to the shared PenFileSaver's writeData,
 * ignoring the timestamp.
 */
package app.pen.sync;

import com.torsatec.penblesdk.viocedata.IVoiceData;

public final class ByteVoiceRelay<D> implements IVoiceData<byte[]> {
    public static final ByteVoiceRelay INSTANCE = new ByteVoiceRelay();

    @Override
    public final void receiveVoiceData(byte[] data, long time) {
        PenFileSaver.Companion.getInstance().writeData(data);
    }
}
