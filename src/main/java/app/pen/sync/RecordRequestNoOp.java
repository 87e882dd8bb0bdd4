/*
 * Request callback that receives whether the request was sent and takes no action on it.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

public final class RecordRequestNoOp implements AgentCallback.OnRequest {
    public static final RecordRequestNoOp instance = new RecordRequestNoOp();

    @Override
    public final void onCallback(boolean success) {
    }
}
