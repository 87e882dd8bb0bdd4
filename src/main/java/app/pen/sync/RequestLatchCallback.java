/*
 * Releases the shared latch only when the request reports false; a true result leaves the latch
 * count unchanged.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

import java.util.concurrent.CountDownLatch;

public final class RequestLatchCallback implements AgentCallback.OnRequest {

    public final CountDownLatch $latch;

    @Override
    public final void onCallback(boolean it) {
        if (!it) {
            this.$latch.countDown();
        }
    }

    public RequestLatchCallback(CountDownLatch $latch) {
        this.$latch = $latch;
    }

}
