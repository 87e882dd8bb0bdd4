/*
 * Releases the latch that PenFileManager.clearAllFile waits on once the pen answers the
 * clear-records request, so that call can return before its one-second timeout.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.ClearRecordFileRsp;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.CountDownLatch;

public final class ClearRecordLatchResponse<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<ClearRecordFileRsp> {
    public final CountDownLatch latch;

    public ClearRecordLatchResponse(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public final void onCallback(@Nullable ClearRecordFileRsp clearRecordFileRsp) {
        // Counts down whatever the reply holds, including null, so the waiter is freed even when
        // the reply carries no data.
        this.latch.countDown();
    }
}
