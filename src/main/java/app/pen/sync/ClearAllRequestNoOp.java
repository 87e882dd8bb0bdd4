/*
 * Request-stage callback that ignores the success flag; clearAllFile relies on the response latch
 * or its one-second timeout instead.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

public final class ClearAllRequestNoOp implements AgentCallback.OnRequest {
    public static final ClearAllRequestNoOp instance = new ClearAllRequestNoOp();

    @Override
    public final void onCallback(boolean success) {
    }
}
