/*
 * Holds one shared voice-data sink. It converts each non-null block of 16-bit samples to bytes and
 * writes them through the shared file saver; null blocks are skipped.
 */
package app.pen.sync;

import com.torsatec.penblesdk.viocedata.IVoiceData;

public final class VoiceDataReceiver2<D> implements IVoiceData<short[]> {
    public static final VoiceDataReceiver2 instance = new VoiceDataReceiver2();

    public VoiceDataReceiver2() {
    }

    @Override
    public final void receiveVoiceData(short[] voiceData, long time) {
        if (voiceData != null) {
            PenFileSaver.Companion.getInstance().writeData(AudioConverter.INSTANCE.toBytes(voiceData));
        }
    }
}
