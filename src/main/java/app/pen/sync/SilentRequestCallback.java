/*
 * Request callback that ignores the reported outcome, for requests whose success or failure needs
 * no handling.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

public final class SilentRequestCallback implements AgentCallback.OnRequest {
    public static final SilentRequestCallback INSTANCE = new SilentRequestCallback();
    @Override
    public final void onCallback(boolean it) {
    }
    public SilentRequestCallback() {
    }
}
