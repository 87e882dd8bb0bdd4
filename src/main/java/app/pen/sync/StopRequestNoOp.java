/*
 * Request callback that accepts the success flag and takes no action on it.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

public final class StopRequestNoOp implements AgentCallback.OnRequest {
    public static final StopRequestNoOp instance = new StopRequestNoOp();

    @Override
    public final void onCallback(boolean success) {
    }
}
