/*
 * Request callback passed by deleteOnlyFile; it ignores the success flag, so a failed send is not
 * reported.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

public final class SessionRequestNoOp implements AgentCallback.OnRequest {
    public static final SessionRequestNoOp instance = new SessionRequestNoOp();

    @Override
    public final void onCallback(boolean success) {
    }
}
