/*
 * Abandons a pending Wi-Fi join whenever any message is delivered, whatever its what value. With a
 * stored ssid it removes the added network, returns the request fields to their reset values and
 * raises onWifiConnecting; with no ssid it only logs.
 */
package app.wifi;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class WifiResetHandler extends Handler {
    public final WifiOperation controller;

    public WifiResetHandler(WifiOperation controller) {
        this.controller = controller;
    }

    @Override // android.os.Handler
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        if (TextUtils.isEmpty(WifiOperation.getSsid(this.controller))) {
            WifiOperation.accessLogInfo(this.controller, "not wifi connect request ignore");
            return;
        }
        // -1 marks that no network was added, so there is nothing to remove.
        if (WifiOperation.getNetworkId(this.controller) != -1) {
            WifiOperation.getWifiManager(this.controller).removeNetwork(WifiOperation.getNetworkId(this.controller));
            WifiOperation.setNetworkId(this.controller, -1);
        }
        WifiOperation.setSsid(this.controller, "");
        WifiOperation.accessLogInfo(this.controller, "4444444444444");
        WifiOperation.setPassword(this.controller, "");
        WifiOperation.setSecurityType(this.controller, 1);
        if (WifiOperation.getListener(this.controller) != null) {
            WifiOperation.getListener(this.controller).onWifiConnecting();
        }
    }
}
