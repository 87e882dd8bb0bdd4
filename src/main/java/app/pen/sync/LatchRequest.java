/*
 * Request callback used by getAllFileListSync: a failed send counts the latch down, so the caller
 * returns null at once instead of waiting up to 2000 ms.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

import java.util.concurrent.CountDownLatch;

public final class LatchRequest implements AgentCallback.OnRequest {
    public final CountDownLatch latch;

    public LatchRequest(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public final void onCallback(boolean success) {
        if (!success) {
            this.latch.countDown();
        }
    }
}
