/*
 * Holds one shared response handler for a Wi-Fi file-sync stop. It ignores the reply, which suits
 * callers that must pass a non-null callback but do not use the result.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileSyncStopRsp;
import org.jetbrains.annotations.Nullable;

public final class FileSyncStopCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponseWifi<FileSyncStopRsp> {
    public static final FileSyncStopCallback instance = new FileSyncStopCallback();

    public FileSyncStopCallback() {
    }

    @Override
    public final void onCallback(@Nullable FileSyncStopRsp fileSyncStopRsp) {
    }
}
