/*
 * Response callback for deleteFile(long) that ignores the reply; deleting by session id alone has
 * no BleFile to report, and no listener is notified.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncRecFileDelRsp;
import org.jetbrains.annotations.Nullable;

public final class NoOpDeleteResponse<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<SyncRecFileDelRsp> {
    public static final NoOpDeleteResponse instance = new NoOpDeleteResponse();

    @Override
    public final void onCallback(@Nullable SyncRecFileDelRsp syncRecFileDelRsp) {
    }
}
