/*
 * Request callback that ignores its boolean result; callers can reuse the shared INSTANCE rather
 * than allocating new ones.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

public final class EmptyRequestCallback implements AgentCallback.OnRequest {
    public static final EmptyRequestCallback INSTANCE = new EmptyRequestCallback();
    @Override
    public final void onCallback(boolean it) {
    }
    public EmptyRequestCallback() {
    }
}
