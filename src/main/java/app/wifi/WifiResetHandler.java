package app.wifi;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * Runs when a pending connect attempt is abandoned. It removes the added network, clears the
 * stored credentials and reports a timeout through onWifiConnecting.
 */
public class WifiResetHandler extends Handler {
    public final WifiOperation controller;

    public WifiResetHandler(WifiOperation controller) {
        this.controller = controller;
    }

    @Override // android.os.Handler
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        // An empty SSID means no connect request is outstanding.
        if (TextUtils.isEmpty(this.controller.getSsid())) {
            this.controller.logInfo("not wifi connect request ignore");
            return;
        }
        // -1 means no network was added, so there is nothing to remove.
        if (this.controller.getNetworkId() != -1) {
            this.controller.getWifiManager().removeNetwork(this.controller.getNetworkId());
            this.controller.setNetworkId(-1);
        }
        this.controller.setSsid2("");
        this.controller.logInfo("4444444444444");
        this.controller.setPassword("");
        this.controller.setSecurityType(1);
        if (this.controller.getListener() != null) {
            this.controller.getListener().onWifiConnecting();
        }
    }
}
