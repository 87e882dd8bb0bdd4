package app.wifi;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * Turns ConnectivityManager events into WifiListener calls, but only for the SSID this controller
 * asked to join.
 */
public class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final WifiOperation controller;

    public WifiNetworkCallback(WifiOperation controller) {
        this.controller = controller;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        WifiInfo wifiInfo = this.controller.getConnectionInfo();
        this.controller.logInfo("wifiConnected:" + network + " wifi:" + wifiInfo);
        // The stored SSID must match the form getSSID returns, which wraps UTF-8 names in double
        // quotes.
        String connectedSsid = wifiInfo.getSSID();
        if (TextUtils.isEmpty(this.controller.getSsid()) || !this.controller.getSsid().equals(wifiInfo.getSSID())) {
            this.controller.logInfo("curr connected wifi:" + connectedSsid + " Mismatch:" + this.controller.getSsid());
            return;
        }
        // The connected flag makes repeated onAvailable calls report only once.
        if (this.controller.isConnected()) {
            this.controller.logInfo("isConnected not repeat callback");
            return;
        }
        this.controller.setConnected(true);
        // Cancels the pending reset message (what 0), so a successful connect is not reported as a
        // timeout later.
        this.controller.getHandler().removeMessages(0);
        if (!TextUtils.isEmpty(this.controller.getSsid()) && this.controller.getListener() != null) {
            this.controller.getListener().wifiConnected();
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        this.controller.logWarn("disconnect:" + network);
        // A loss counts only after a connect to the requested SSID succeeded. Other networks
        // dropping are ignored.
        if (TextUtils.isEmpty(this.controller.getSsid()) || !this.controller.isConnected()) {
            this.controller.logInfo("not wifi connect request ignore");
            return;
        }
        if (this.controller.getNetworkId() != -1) {
            WifiManager wifiManager = this.controller.getWifiManager();
            boolean result = wifiManager.removeNetwork(this.controller.getNetworkId());
            this.controller.logInfo("removeOldNetwork(" + this.controller.getNetworkId() + ") result\uff1a" + result);
            this.controller.setNetworkId(-1);
        }
        this.controller.setConnected(false);
        this.controller.setSsid2("");
        this.controller.logInfo("55555555555555");
        this.controller.setPassword("");
        this.controller.setSecurityType(1);
        if (this.controller.getListener() != null) {
            this.controller.getListener().wifiDisconnected();
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onUnavailable() {
        super.onUnavailable();
        // Only handled below API 29
        if (Build.VERSION.SDK_INT < 29) {
            this.controller.logWarn("wifi connect timeout,onUnavailable");
            if (TextUtils.isEmpty(this.controller.getSsid())) {
                this.controller.logInfo("not wifi connect request ignore");
                return;
            }
            this.controller.setSsid2("");
            this.controller.logInfo("66666666666666");
            this.controller.setPassword("");
            this.controller.setSecurityType(1);
            // Clears the network id without removing any network. The pending reset message is
            // cancelled and the request released, so a new connect can register.
            this.controller.setNetworkId(-1);
            this.controller.getHandler().removeMessages(0);
            this.controller.releaseRequest();
            if (this.controller.getListener() != null) {
                this.controller.getListener().onWifiConnecting();
            }
        }
    }
}
