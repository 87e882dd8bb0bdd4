/*
 * Shared callback for requests whose success flag is ignored. Its callback has no body, so every
 * outcome is dropped.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

public final class IgnoreBoolCallback implements AgentCallback.OnRequest {
   public static final IgnoreBoolCallback INSTANCE;

   @Override
   public final void onCallback(boolean success) {
   }

   static {
      IgnoreBoolCallback callback = new IgnoreBoolCallback();
      INSTANCE = callback;
   }
}
