/*
 * Releases the latch only when a request fails. This callback never counts down on success, so the
 * latch records failures and nothing else.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import java.util.concurrent.CountDownLatch;

public final class FailureLatchCallback implements AgentCallback.OnRequest {
   public final CountDownLatch latch;

   public FailureLatchCallback(CountDownLatch latch) {
      this.latch = latch;
   }

   @Override
   public final void onCallback(boolean success) {
      if (!success) {
         this.latch.countDown();
      }

   }
}
