/*
 * Writes every voice byte array the pen SDK delivers to the PenFileSaver singleton; the time
 * argument goes unused.
 */
package app.pen.sync;

import com.torsatec.penblesdk.viocedata.IVoiceData;

public final class ByteVoiceSink<D> implements IVoiceData<byte[]> {
    public static final ByteVoiceSink INSTANCE = new ByteVoiceSink();

    @Override
    public final void receiveVoiceData(byte[] data, long time) {
        PenFileSaver.Companion.getInstance().writeData(data);
    }
}
