/*
 * Request callback that releases a latch only when the request could not be sent, so a thread
 * waiting on that latch can stop early.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

import java.util.concurrent.CountDownLatch;

public final class FailureLatchRequest implements AgentCallback.OnRequest {
    public final CountDownLatch latch;

    public FailureLatchRequest(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public final void onCallback(boolean success) {
        if (!success) {
            this.latch.countDown();
        }
    }
}
