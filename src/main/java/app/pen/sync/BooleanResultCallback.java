/*
 * Lets a caller block on an asynchronous SDK request. The success flag is stored in the shared
 * holder before the latch is released, so a thread waiting on the latch reads the result.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import java.util.concurrent.CountDownLatch;
import kotlin.jvm.internal.Ref;

public final class BooleanResultCallback implements AgentCallback.OnRequest {
   public final Ref.BooleanRef holder;
   public final CountDownLatch latch;

   @Override
   public final void onCallback(boolean success) {
      this.holder.element = success;
      this.latch.countDown();
   }

   public BooleanResultCallback(Ref.BooleanRef holder, CountDownLatch latch) {
      this.holder = holder;
      this.latch = latch;
   }
}
