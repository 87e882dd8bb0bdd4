/*
 * Reacts to Wi-Fi on/off and scan-result broadcasts for one WifiOperation, reading and changing
 * its state through the static accessors. When Wi-Fi leaves the ON and TURNING_ON states, it
 * removes the added network, clears the target and reports a disconnect; every state change is
 * reported as well. On scan results it either reports that the scan finished, or, for a pending
 * pre-Q connect, retries addNetworkAndConnect or scans again.
 */
package app.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.torsatec.penblesdk.entity.WifiStatus;

import app.ota.ThreadUtil;

public class WifiStateReceiver extends BroadcastReceiver {

    public final WifiOperation wifiOperation;

    public WifiStateReceiver(WifiOperation operation) {
        this.wifiOperation = operation;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            WifiStatus state = WifiStatus.findStatus(intent.getIntExtra(
                    WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN));

            // Any state other than ON or TURNING_ON drops the added network and the stored target.
            if (WifiStatus.ON != state && WifiStatus.TURNING_ON != state) {
                if (WifiOperation.getNetworkId(wifiOperation) != -1) {
                    WifiOperation.accessLogInfo(wifiOperation, "removeOldNetwork(" + WifiOperation.getNetworkId(wifiOperation) + ") result：" + WifiOperation.getWifiManager(wifiOperation).removeNetwork(WifiOperation.getNetworkId(wifiOperation)));
                    WifiOperation.setNetworkId(wifiOperation, -1);
                }

                // Disconnect is reported only when a target ssid was set, so toggling Wi-Fi
                // without a connect attempt produces only the state-change callback.
                if (!TextUtils.isEmpty(WifiOperation.getSsid(wifiOperation))) {
                    WifiOperation.setSsid(wifiOperation, "");
                    WifiOperation.accessLogInfo(wifiOperation, "7777777777777");
                    WifiOperation.setPassword(wifiOperation, "");
                    WifiOperation.setSecurityType(wifiOperation, 1);
                    if (WifiOperation.getListener(wifiOperation) != null) {
                        ThreadUtil.runOnNewThread(WifiStateReceiver.this::notifyWifiDisconnected,
                                "WIFI_STATE_CHANGED_ACTION_wifiDisconnected");
                    }
                }
            }

            // A missing extra defaults to WIFI_STATE_UNKNOWN before mapping.
            WifiStatus statePre = WifiStatus.findStatus(intent.getIntExtra(WifiManager.EXTRA_PREVIOUS_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN));

            WifiOperation.accessLogInfo(wifiOperation, "Wifi State Change " + "state:" + state + " statePre:" + statePre);
            if (WifiOperation.getListener(wifiOperation) != null) {
                ThreadUtil.runOnNewThread(() -> notifyWifiStateChanged(state, statePre), "WIFI_STATE_CHANGED_ACTION");
            }
        } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
            WifiOperation.accessLogInfo(wifiOperation, "---wifiScanFinish---");
            // Scan results are acted on only while no configuration has been added.
            if (WifiOperation.getNetworkId(wifiOperation) == -1) {
                // Before Q, connectWifi stores a quoted password, which is non-empty even for open
                // networks. An empty value here therefore means no connect is pending, and the
                // scan is simply reported.
                if (WifiOperation.getPassword(wifiOperation).isEmpty()) {
                    if (WifiOperation.getListener(wifiOperation) != null) {
                        ThreadUtil.runOnNewThread(WifiStateReceiver.this::notifyWifiScanFinish,
                                "SCAN_RESULTS_AVAILABLE_ACTION");
                    }
                } else {
                    if (WifiOperation.accessCheckScanResults(wifiOperation)) {
                        if (!WifiOperation.accessAddNetworkAndConnect(wifiOperation)
                                && WifiOperation.getListener(wifiOperation) != null) {
                            ThreadUtil.runOnNewThread(WifiStateReceiver.this::notifyWifiConnectFail,
                                    "SCAN_RESULTS_AVAILABLE_ACTION.wifiConnectFail");
                        }
                    } else {
                        // The target is not visible yet, so the receiver scans again; each new
                        // batch of results comes back through this branch.
                        wifiOperation.startScan();
                    }
                }
            }
        }
    }

    /**
     * Scheduled only after a non-null listener check; the listener is read again on the new
     * thread.
     */
    private void notifyWifiDisconnected() {
        WifiOperation.getListener(wifiOperation).wifiDisconnected();
    }



    private void notifyWifiStateChanged(WifiStatus state, WifiStatus statePre) {
        WifiOperation.getListener(wifiOperation).onWifiStateChanged(state, statePre);
    }


    private void notifyWifiScanFinish() {
        WifiOperation.getListener(wifiOperation).wifiScanFinish();
    }


    private void notifyWifiConnectFail() {
        WifiOperation.getListener(wifiOperation).onWifiConnectFail();
    }
}
