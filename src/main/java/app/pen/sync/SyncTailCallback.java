package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileTailRsp;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.CountDownLatch;

/**
 * Handles the tail of a BLE file sync by marking the transfer done (if the saver's file was open),
 * closing the saver's file and releasing the waiting thread.
 */
public final class SyncTailCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<SyncFileTailRsp> {
    public final Ref.BooleanRef $done;
    public final CountDownLatch $latch;

    public SyncTailCallback(Ref.BooleanRef done, CountDownLatch countDownLatch) {
        this.$done = done;
        this.$latch = countDownLatch;
    }

    @Override
    public final void onCallback(@Nullable SyncFileTailRsp syncFileTailRsp) {
        // The flag is set and the file closed before the latch is released, so a waiter that wakes
        // sees both.
        this.$done.element = PenFileSaver.Companion.getInstance().bufferedStream != null;
        PenFileSaver.Companion.getInstance().close();
        this.$latch.countDown();
    }
}
