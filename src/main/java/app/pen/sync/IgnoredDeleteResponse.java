/*
 * Response callback for deleteOnlyFile that drops the pen's delete reply, so that deletion never
 * notifies the listener, unlike deleteFile(BleFile).
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncRecFileDelRsp;
import org.jetbrains.annotations.Nullable;

public final class IgnoredDeleteResponse<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<SyncRecFileDelRsp> {
    public static final IgnoredDeleteResponse instance = new IgnoredDeleteResponse();

    @Override
    public final void onCallback(@Nullable SyncRecFileDelRsp syncRecFileDelRsp) {
    }
}
