/*
 * Receives the battery-status response, which may be null, and stores it in the shared holder. It
 * then counts down the shared latch so that a thread awaiting that latch can read the holder.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BattStatusRsp;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.CountDownLatch;

public final class BattStatusCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<BattStatusRsp> {
    public final Ref.ObjectRef $holder;
    public final CountDownLatch $latch;

    public BattStatusCallback(Ref.ObjectRef holder, CountDownLatch countDownLatch) {
        this.$holder = holder;
        this.$latch = countDownLatch;
    }

    @Override
    public final void onCallback(@Nullable BattStatusRsp battStatusRsp) {
        this.$holder.element = battStatusRsp;
        // The count-down comes after the store, so the latch release makes the stored response
        // visible to the released waiter.
        this.$latch.countDown();
    }
}
