/*
 * Converts each block of short samples from the SDK to bytes and passes them, with their time, to
 * the recording listener. Null samples or a null conversion result are dropped without a call.
 */
package app.pen.sync;

import com.torsatec.penblesdk.viocedata.IVoiceData;

public final class PcmVoiceReceiver<D> implements IVoiceData<short[]> {
   public final RecordCallback listener;

   @Override
   public final void receiveVoiceData(short[] samples, long time) {
      if (samples != null) {
         byte[] bytes = AudioConverter.INSTANCE.toBytes(samples);
         if (bytes != null) {
            this.listener.onRecording(bytes, time);
         }

      }
   }

   public PcmVoiceReceiver(RecordCallback listener) {
      this.listener = listener;
   }
}
