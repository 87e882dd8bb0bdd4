package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

/**
 * Request callback for unpairing; the result is ignored.
 */
public final class DepairRequestCallback implements AgentCallback.OnRequest {
    /**
     * Stateless, so one shared instance serves every request.
     */
    public static final DepairRequestCallback INSTANCE = new DepairRequestCallback();

    @Override
    public final void onCallback(boolean success) {
    }
}
