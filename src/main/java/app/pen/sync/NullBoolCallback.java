/*
 * Provides one reusable callback that accepts a request's success flag and does nothing with it.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

public final class NullBoolCallback implements AgentCallback.OnRequest {
   public static final NullBoolCallback INSTANCE;

   @Override
   public final void onCallback(boolean success) {
   }

   static {
      NullBoolCallback callback = new NullBoolCallback();
      INSTANCE = callback;
   }
}
