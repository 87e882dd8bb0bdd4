/*
 * Writes raw voice bytes to the shared file saver only when the offset is zero. For any other
 * offset the data is dropped, and writes before a file is opened do nothing.
 */
package app.pen.sync;

import com.torsatec.penblesdk.viocedata.IVoiceData;

public final class RawVoiceReceiver<D> implements IVoiceData<byte[]> {
   public final long offset;

   @Override
   public final void receiveVoiceData(byte[] data, long time) {
      if (this.offset == 0L) {
         PenFileSaver.companion.getInstance().writeData(data);
      }

   }

   public RawVoiceReceiver(long offset) {
      this.offset = offset;
   }
}
