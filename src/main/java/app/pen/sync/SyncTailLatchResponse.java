/*
 * Response callback for the sync-file tail reply that only counts down a latch, so a thread
 * blocked on it resumes once the reply arrives; the reply itself, even when null, is not examined.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileTailRsp;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.CountDownLatch;

public final class SyncTailLatchResponse<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<SyncFileTailRsp> {
    public final CountDownLatch latch;

    public SyncTailLatchResponse(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public final void onCallback(@Nullable SyncFileTailRsp syncFileTailRsp) {
        this.latch.countDown();
    }
}
