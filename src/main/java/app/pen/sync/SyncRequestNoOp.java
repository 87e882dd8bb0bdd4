/*
 * Request callback passed by deleteFile(long); the success flag is discarded.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

public final class SyncRequestNoOp implements AgentCallback.OnRequest {
    public static final SyncRequestNoOp instance = new SyncRequestNoOp();

    @Override
    public final void onCallback(boolean success) {
    }
}
