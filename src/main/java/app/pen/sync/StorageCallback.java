/*
 * Stores the storage response, which may be null, in the shared holder and then counts down the
 * shared latch. This lets a thread awaiting that latch read the holder.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.StorageRsp;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.CountDownLatch;

public final class StorageCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<StorageRsp> {
    public final Ref.ObjectRef $holder;
    public final CountDownLatch $latch;

    public StorageCallback(Ref.ObjectRef holder, CountDownLatch countDownLatch) {
        this.$holder = holder;
        this.$latch = countDownLatch;
    }

    @Override
    public final void onCallback(@Nullable StorageRsp storageRsp) {
        this.$holder.element = storageRsp;
        // Counting down after the store means the latch release makes the stored response visible
        // to the released waiter.
        this.$latch.countDown();
    }
}
