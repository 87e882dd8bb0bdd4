/*
 * Request callback that discards its status flag. INSTANCE and instance are two separate objects
 * that behave the same, and either can be passed wherever a callback is required.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

public final class NoOpRequestCallback implements AgentCallback.OnRequest {
    public static final NoOpRequestCallback INSTANCE = new NoOpRequestCallback();
    public static final NoOpRequestCallback instance = new NoOpRequestCallback();
    @Override
    public final void onCallback(boolean status) {
    }
    public NoOpRequestCallback() {
    }
}
