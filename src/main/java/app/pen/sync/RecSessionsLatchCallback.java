/*
 * Turns the asynchronous recording-sessions response into a value a blocked thread can read: the
 * response goes into the shared holder, then the latch is released.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetRecSessionsRsp;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.CountDownLatch;

public final class RecSessionsLatchCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<GetRecSessionsRsp> {

    public final Ref.ObjectRef $sessionHolder;

    public final CountDownLatch $latch;

    @Override
    public final void onCallback(@Nullable GetRecSessionsRsp it) {
        // Storing before countDown ensures a thread returning from await sees the response; a null
        // response is stored too, so readers must check for null.
        this.$sessionHolder.element = it;
        this.$latch.countDown();
    }

    public RecSessionsLatchCallback(Ref.ObjectRef $sessionHolder, CountDownLatch $latch) {
        this.$sessionHolder = $sessionHolder;
        this.$latch = $latch;
    }
}
