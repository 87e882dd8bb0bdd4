/*
 * Records that a sync-file head reply arrived by setting a shared boolean to true, then releases
 * the latch the caller waits on.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileHeadRsp;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.CountDownLatch;

public final class SyncHeadResponse<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<SyncFileHeadRsp> {
    public final Ref.BooleanRef flag;
    public final CountDownLatch latch;

    public SyncHeadResponse(Ref.BooleanRef booleanRef, CountDownLatch countDownLatch) {
        this.flag = booleanRef;
        this.latch = countDownLatch;
    }

    @Override
    public final void onCallback(@Nullable SyncFileHeadRsp syncFileHeadRsp) {
        // Set before countDown so the waiter sees true once await returns; the flag is set even
        // for a null reply.
        this.flag.element = true;
        this.latch.countDown();
    }
}
