package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

/**
 * Shared stateless instance that ignores the request status.
 */
public final class NoOpRequestCallback implements AgentCallback.OnRequest {
    public static final NoOpRequestCallback instance = new NoOpRequestCallback();
    @Override
    public final void onCallback(boolean status) {
    }
}
