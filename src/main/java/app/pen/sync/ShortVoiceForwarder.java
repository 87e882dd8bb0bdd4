/*
 * Turns each short-sample voice block into bytes with AudioConverter and forwards it with its time
 * to the RecordCallback; null samples or a null conversion result are skipped.
 */
package app.pen.sync;

import com.torsatec.penblesdk.viocedata.IVoiceData;

public final class ShortVoiceForwarder<D> implements IVoiceData<short[]> {
    public final RecordCallback callback;

    public ShortVoiceForwarder(RecordCallback recordCallback) {
        this.callback = recordCallback;
    }

    @Override
    public final void receiveVoiceData(short[] data, long time) {
        if (data != null) {
            byte[] bytes = AudioConverter.INSTANCE.toBytes(data);
            if (bytes != null) {
                this.callback.onRecording(bytes, time);
            }
        }
    }
}
