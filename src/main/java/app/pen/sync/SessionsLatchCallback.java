/*
 * Lets a thread wait for the recording-sessions response: the callback writes the response into
 * the shared holder and then counts down the latch the caller awaits.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetRecSessionsRsp;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.CountDownLatch;

public final class SessionsLatchCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<GetRecSessionsRsp> {

    public final Ref.ObjectRef $sessionHolder;

    public final CountDownLatch $latch;

    @Override
    public final void onCallback(@Nullable GetRecSessionsRsp it) {
        // The write must precede countDown so the response is visible once await returns; a null
        // response is written as well and must be checked by the reader.
        this.$sessionHolder.element = it;
        this.$latch.countDown();
    }

    public SessionsLatchCallback(Ref.ObjectRef $sessionHolder, CountDownLatch $latch) {
        this.$sessionHolder = $sessionHolder;
        this.$latch = $latch;
    }
}
