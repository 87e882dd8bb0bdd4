/*
 * Request callback whose onCallback discards the boolean outcome, so a request can be sent without
 * reacting to it.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

public final class IgnoredRequestCallback implements AgentCallback.OnRequest {
    public static final IgnoredRequestCallback INSTANCE = new IgnoredRequestCallback();
    @Override
    public final void onCallback(boolean it) {
    }
    public IgnoredRequestCallback() {
    }
}
