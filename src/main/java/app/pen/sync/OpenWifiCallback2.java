/*
 * Turns the reply to an open-Wi-Fi request into a state change on the manager's transfer listener.
 * The state is true only for a non-null reply with status 0; a null reply or any other status
 * gives false.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.OpenWiFiRsp;
import org.jetbrains.annotations.Nullable;

public final class OpenWifiCallback2<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<OpenWiFiRsp> {
    public final PenWifiConnectManager wifiManager;

    public OpenWifiCallback2(PenWifiConnectManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @Override
    public final void onCallback(@Nullable OpenWiFiRsp openWiFiRsp) {
        if (openWiFiRsp != null && openWiFiRsp.getStatus() == 0) {
            // The listener is looked up again for each reply and may be null, in which case the
            // result is dropped.
            TransferListener listener = PenWifiConnectManager.getListener(this.wifiManager);
            if (listener != null) {
                listener.onStateChanged(true);
            }
        } else {
            TransferListener listener = PenWifiConnectManager.getListener(this.wifiManager);
            if (listener != null) {
                listener.onStateChanged(false);
            }
        }
    }
}
