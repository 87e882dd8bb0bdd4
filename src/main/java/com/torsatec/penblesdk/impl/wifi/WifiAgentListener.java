/*
 * Declares the callbacks for the Wi-Fi side: client connect and disconnect, tips, Wi-Fi link up
 * and down, replies for the switch to Bluetooth mode, battery reports with a cycle count, scan
 * completion, connection failure and status transitions. No method takes a device address.
 * wifiStatusChange delivers both the previous and the new status.
 */
package com.torsatec.penblesdk.impl.wifi;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.entity.WifiStatus;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.TipsRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.WifiCloseRsp;

public interface WifiAgentListener {
    void clientConnected();

    void clientDisconnect();

    void clientTips(@NonNull TipsRsp result);

    void wifiConnected();

    void wifiDisconnected();

    void deviceSwitchBtMode(@NonNull WifiCloseRsp result);

    void batteryLevelUpdate(boolean isCharging, int batteryLevel, int cycle);

    void wifiScanFinish();

    void wifiConnectFail(@NonNull Constants.ConnectWifiFailed wifiConnectFailed);

    void wifiStatusChange(@NonNull WifiStatus oldWifiStatus, @NonNull WifiStatus wifiStatus);

}
