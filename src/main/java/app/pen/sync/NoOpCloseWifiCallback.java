/*
 * Response handler for the BLE close-Wi-Fi request that discards the result; disConnect uses it
 * because it neither waits for nor inspects the outcome.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.CloseWiFiRsp;
import org.jetbrains.annotations.Nullable;

public final class NoOpCloseWifiCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<CloseWiFiRsp> {
    /**
     * It keeps no state, so one shared instance is reused.
     */
    public static final NoOpCloseWifiCallback instance = new NoOpCloseWifiCallback();
    @Override
    public final void onCallback(@Nullable CloseWiFiRsp closeWiFiRsp) {
    }
}
