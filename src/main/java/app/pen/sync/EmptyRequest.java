/*
 * Stateless request callback that ignores its success flag; the one shared INSTANCE serves any
 * caller that needs a no-op.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

public final class EmptyRequest implements AgentCallback.OnRequest {

    public final static EmptyRequest INSTANCE = new EmptyRequest();

    @Override
    public final void onCallback(boolean success) {
    }
}
