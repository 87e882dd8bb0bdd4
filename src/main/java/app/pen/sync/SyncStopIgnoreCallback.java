/*
 * Response callback for stopping a recorded-file sync that discards the response, used where the
 * caller needs no result; the stateless INSTANCE can be shared by every such request.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncRecFileStopRsp;
import org.jetbrains.annotations.Nullable;

public final class SyncStopIgnoreCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<SyncRecFileStopRsp> {

    public static final SyncStopIgnoreCallback INSTANCE = new SyncStopIgnoreCallback();

    @Override
    public final void onCallback(@Nullable SyncRecFileStopRsp it) {
    }

    public SyncStopIgnoreCallback() {
    }

}
