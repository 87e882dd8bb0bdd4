/*
 * Turns an asynchronous record-start response into a result that a blocked thread can read,
 * through a shared holder and a latch.
 */
package app.pen.sync;

import androidx.annotation.Nullable;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStartRsp;

import java.util.concurrent.CountDownLatch;
import kotlin.jvm.internal.Ref;

public final class RecordStartCallback2<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<RecordStartRsp> {
    // Stores the response and releases the thread waiting on the latch.
    @Override
    final public void onCallback(@Nullable RecordStartRsp rsp) {
        // The write comes before countDown, so a thread returning from await sees the stored
        // response, which may be null.
        this.target.element = rsp;
        latch.countDown();
    }

    public final Ref.ObjectRef target;
    public final CountDownLatch latch;

    public RecordStartCallback2(final Ref.ObjectRef target, final CountDownLatch latch) {
        this.target = target;
        this.latch = latch;
    }
}
