/*
 * Supplies one shared callback for requests whose success flag is not needed. Its callback does
 * nothing, so the result is dropped.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

public final class DiscardBoolCallback implements AgentCallback.OnRequest {
   public static final DiscardBoolCallback INSTANCE;

   @Override
   public final void onCallback(boolean success) {
   }

   static {
      DiscardBoolCallback callback = new DiscardBoolCallback();
      INSTANCE = callback;
   }
}
