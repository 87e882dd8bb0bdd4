/*
 * Watches network availability for a Wi-Fi join requested through WifiOperation and turns it into
 * listener events. It reads and writes the controller's request state (ssid, password, security
 * type, network id, connected flag) through static accessors, and a non-empty ssid marks a join as
 * pending. onAvailable reports wifiConnected once for the matching network. onLost tears the
 * request down and reports wifiDisconnected, and onUnavailable, below API 29, abandons the request
 * as a timeout.
 */
package app.wifi;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final WifiOperation controller;

    public WifiNetworkCallback(WifiOperation controller) {
        this.controller = controller;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        WifiInfo wifiInfo = this.controller.getConnectionInfo();
        WifiOperation.accessLogInfo(this.controller, "wifiConnected:" + network + " wifi:" + wifiInfo);
        String connectedSsid = wifiInfo.getSSID();
        // Events with no pending request, or for a network whose SSID differs from the stored one,
        // are ignored; getSSID is compared exactly as returned. getSSID is called without a null
        // check, so this relies on getConnectionInfo returning info.
        if (TextUtils.isEmpty(WifiOperation.getSsid(this.controller)) || !WifiOperation.getSsid(this.controller).equals(wifiInfo.getSSID())) {
            WifiOperation.accessLogInfo(this.controller, "curr connected wifi:" + connectedSsid + " Mismatch:" + WifiOperation.getSsid(this.controller));
            return;
        }
        // The connected flag stops a second onAvailable for the same request from reporting twice.
        if (WifiOperation.isConnected(this.controller)) {
            WifiOperation.accessLogInfo(this.controller, "isConnected not repeat callback");
            return;
        }
        WifiOperation.setConnected(this.controller, true);
        // Message 0 on the controller's handler is cancelled once joined, so it can no longer
        // abandon the request.
        WifiOperation.getHandler(this.controller).removeMessages(0);
        if (!TextUtils.isEmpty(WifiOperation.getSsid(this.controller)) && WifiOperation.getListener(this.controller) != null) {
            WifiOperation.getListener(this.controller).wifiConnected();
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        WifiOperation.accessLogWarn(this.controller, "disconnect:" + network);
        if (TextUtils.isEmpty(WifiOperation.getSsid(this.controller)) || !WifiOperation.isConnected(this.controller)) {
            WifiOperation.accessLogInfo(this.controller, "not wifi connect request ignore");
            return;
        }
        // -1 means no network was added; otherwise the added configuration is removed before the
        // id is cleared.
        if (WifiOperation.getNetworkId(this.controller) != -1) {
            WifiManager wifiManager = WifiOperation.getWifiManager(this.controller);
            boolean result = wifiManager.removeNetwork(WifiOperation.getNetworkId(this.controller));
            WifiOperation.accessLogInfo(this.controller, "removeOldNetwork(" + WifiOperation.getNetworkId(this.controller) + ") result\uff1a" + result);
            WifiOperation.setNetworkId(this.controller, -1);
        }
        WifiOperation.setConnected(this.controller, false);
        WifiOperation.setSsid(this.controller, "");
        WifiOperation.accessLogInfo(this.controller, "55555555555555");
        WifiOperation.setPassword(this.controller, "");
        // Security type 1 is the reset value used on every reset path.
        WifiOperation.setSecurityType(this.controller, 1);
        if (WifiOperation.getListener(this.controller) != null) {
            WifiOperation.getListener(this.controller).wifiDisconnected();
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onUnavailable() {
        super.onUnavailable();
        // Only handled below API 29
        if (Build.VERSION.SDK_INT < 29) {
            WifiOperation.accessLogWarn(this.controller, "wifi connect timeout,onUnavailable");
            if (TextUtils.isEmpty(WifiOperation.getSsid(this.controller))) {
                WifiOperation.accessLogInfo(this.controller, "not wifi connect request ignore");
                return;
            }
            WifiOperation.setSsid(this.controller, "");
            WifiOperation.accessLogInfo(this.controller, "66666666666666");
            WifiOperation.setPassword(this.controller, "");
            WifiOperation.setSecurityType(this.controller, 1);
            WifiOperation.setNetworkId(this.controller, -1);
            WifiOperation.getHandler(this.controller).removeMessages(0);
            // The request is released, and the listener then hears onWifiConnecting, which the
            // agent reports as a timeout.
            this.controller.releaseRequest();
            if (WifiOperation.getListener(this.controller) != null) {
                WifiOperation.getListener(this.controller).onWifiConnecting();
            }
        }
    }
}
