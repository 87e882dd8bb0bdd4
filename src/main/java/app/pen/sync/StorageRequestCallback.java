/*
 * Counts down the shared latch only when the storage request fails, so a waiter is released early;
 * on success the latch is left to the response handler.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

import java.util.concurrent.CountDownLatch;

public final class StorageRequestCallback implements AgentCallback.OnRequest {
    public final CountDownLatch $latch;

    public StorageRequestCallback(CountDownLatch countDownLatch) {
        this.$latch = countDownLatch;
    }

    @Override
    public final void onCallback(boolean success) {
        if (!success) {
            this.$latch.countDown();
        }
    }
}
