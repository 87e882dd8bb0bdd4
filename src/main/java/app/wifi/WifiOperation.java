/*
 * Manages connecting the device to one Wi-Fi network and reports Wi-Fi events to a WifiListener.
 * On Android Q and later, connectWifi asks ConnectivityManager for a network that matches a
 * WifiNetworkSpecifier, and the result goes to networkCallback. Before Q, it stores the quoted
 * SSID, password and security type, then either adds a WifiConfiguration at once or starts a scan
 * so WifiStateReceiver can retry when results arrive. The public fields and static accessors hold
 * the state shared with the receiver, the callback and the handler. A networkId of -1 means no
 * configuration added by this object is live.
 */
package app.wifi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.torsatec.penblesdk.entity.WifiStatus;
import com.torsatec.penblesdk.utils.TntBleLog;

import java.util.ArrayList;
import java.util.List;

/**
 * WIFI传输管理
 */
public class WifiOperation {
    public final Context context;
    /**
     * Holds the target SSID wrapped in double quotes once connectWifi runs, which is the form
     * WifiConfiguration.SSID uses. Empty means there is no target, and the receiver checks this
     * before clearing state and reporting a disconnect.
     */
    public String ssid = "";
    /**
     * Used only before Q, where it holds the quoted password; the scan receiver treats any
     * non-empty value as a pending connect.
     */
    public String password = "";
    /**
     * Selects key management. On Q and later: 1 WPA2, 2 WPA2 Enterprise, 3 WPA3, 4 WPA3
     * Enterprise. Before Q: 1 WPA-PSK, 2 WEP, anything else open. Failure paths reset it to 1.
     */
    public int securityType = 1;
    /**
     * Id returned by WifiManager.addNetwork for the configuration this object added, or -1 when
     * there is none; disconnect2 and the receiver remove that configuration and reset the id to
     * -1.
     */
    public int networkId = -1;
    public boolean connected = false;
    public WifiListener listener;

    /**
     * WifiStateReceiver invokes these on newly started threads through ThreadUtil, so
     * implementations cannot assume they run on the main thread.
     */
    interface WifiListener {
        /**
         * 当WIFI状态改变
         *
         * @param state    当前WiFi状态
         * @param statePre 上一个WiFi状态
         */
        void onWifiStateChanged(WifiStatus state, WifiStatus statePre);

        /**
         * 当WIFI调用连接时
         */
        void onWifiConnecting();

        /**
         * 当WIFI已连接
         */
        void wifiConnected();

        /**
         * 当WIFI扫描完成且无待连接的WiFi时
         */
        void wifiScanFinish();

        /**
         * 当WIFI连接失败
         */
        void onWifiConnectFail();

        /**
         * 当WIFI断开连接
         */
        void wifiDisconnected();
    }

    /**
     * Handler bound to this object. Before Q, connectWifi posts message 0 delayed by the connect
     * timeout, and addNetworkAndConnect removes it when adding or enabling fails.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new WifiResetHandler(this);

    public WifiManager wifiManager;

    public ConnectivityManager connectivityManager;
    private static final String LOG_TAG = "WifiOperation";

    /**
     * One callback object serves both the generic request and connectWifi's specific request;
     * ConnectivityManager rejects registering the same callback twice, so callbackRegistered
     * tracks whether it is active.
     */
    public ConnectivityManager.NetworkCallback networkCallback = new WifiNetworkCallback(this);

    private boolean callbackRegistered = false;

    public BroadcastReceiver wifiReceiver = new WifiStateReceiver(this);

    /**
     * Without granted permissions the network request is skipped here, and connectWifi tries it
     * again later. The receiver is registered on the application context, so release must
     * unregister it from the same context.
     */
    public WifiOperation(Context context) {
        this.context = context;

        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        requestWifiNetwork();

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        context.getApplicationContext().registerReceiver(wifiReceiver, filter);
    }

    /**
     * These static accessors let WifiStateReceiver and other classes in the package read and
     * change this object's state; each setter returns the value it stored.
     */
    public static String getSsid(WifiOperation operation) {
        return operation.ssid;
    }

    public static String setSsid(WifiOperation operation, String ssid) {
        operation.ssid = ssid;
        return ssid;
    }

    public static String getPassword(WifiOperation operation) {
        return operation.password;
    }

    public static String setPassword(WifiOperation operation, String password) {
        operation.password = password;
        return password;
    }

    public static int setSecurityType(WifiOperation operation, int securityType) {
        operation.securityType = securityType;
        return securityType;
    }

    public static int getNetworkId(WifiOperation operation) {
        return operation.networkId;
    }

    public static int setNetworkId(WifiOperation operation, int networkId) {
        operation.networkId = networkId;
        return networkId;
    }

    public static boolean isConnected(WifiOperation operation) {
        return operation.connected;
    }

    public static boolean setConnected(WifiOperation operation, boolean connected) {
        operation.connected = connected;
        return connected;
    }

    public static WifiListener getListener(WifiOperation operation) {
        return operation.listener;
    }

    public static WifiManager getWifiManager(WifiOperation operation) {
        return operation.wifiManager;
    }

    public static Handler getHandler(WifiOperation operation) {
        return operation.handler;
    }

    public static void accessRequestWifiNetwork(WifiOperation operation) {
        operation.requestWifiNetwork();
    }

    public static boolean accessCheckScanResults(WifiOperation operation) {
        return operation.checkScanResults();
    }

    public static boolean accessAddNetworkAndConnect(WifiOperation operation) {
        return operation.addNetworkAndConnect();
    }

    public static void accessLogInfo(WifiOperation operation, String info) {
        operation.logInfo(info);
    }

    public static void accessLogWarn(WifiOperation operation, String info) {
        operation.logWarn(info);
    }

    private void requestWifiNetwork() {
        // Returns without registering when permissions are missing or a request is already active,
        // so repeated calls from connectWifi have no effect.
        if (!hasWifiPermissions() || callbackRegistered) {
            return;
        }
        // Matches any Wi-Fi transport without requiring internet capability, so a local network
        // with no internet still satisfies the request.
        NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

        connectivityManager.requestNetwork(requestBuilder.build(), networkCallback);
        callbackRegistered = true;
    }

    public void releaseRequest() {
        connectivityManager.unregisterNetworkCallback(networkCallback);
        // Clearing the flag lets the next requestWifiNetwork or connectWifi register the callback
        // again.
        callbackRegistered = false;
    }

    private boolean hasWifiPermissions() {
        // checkSelfPermission returns 0 when granted and -1 when denied. OR-ing the two results
        // gives 0 only when both are granted, e.g. 0 | -1 = -1. Below API 23 no check runs and the
        // value stays 0.
        int permissionCode = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionCode |= ContextCompat.checkSelfPermission(context, Manifest.permission.CHANGE_WIFI_STATE);
            permissionCode |= ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET);
        }

        return permissionCode == 0;
    }

    /**
     * 获取WIFI状态（开启/关闭/正在开启……）
     *
     * @return 当前WiFi状态
     */
    public WifiStatus getWifiStatus() {
        // Maps WifiManager's integer state to a WifiStatus through findStatus.
        return WifiStatus.findStatus(wifiManager.getWifiState());
    }

    /**
     * 判断WiFi是否为开启状态
     *
     * @return true：打开；false：关闭。
     */
    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    /**
     * 在WIFI模式下开始搜索
     *
     * @return true: 开始搜索成功
     */
    public boolean startScan() {
        // Returns false without asking WifiManager when Wi-Fi is off. Results arrive later as
        // SCAN_RESULTS_AVAILABLE_ACTION, which WifiStateReceiver handles.
        if (!isWifiEnabled()) {
            return false;
        }
        logInfo("wifiManager.startScan");
        return wifiManager.startScan();
    }

    /**
     * 获取当前连接信息
     *
     * @return 连接信息
     */
    public WifiInfo getConnectionInfo() {
        return wifiManager.getConnectionInfo();
    }

    /**
     * 获取扫描结果
     *
     * @return 当前扫描到的所有的WIFI存放在这list里
     */
    public List<ScanResult> getScanResults() {
        // Always returns a new list, which is empty when the manager is missing or Wi-Fi is off,
        // so callers can iterate without null checks.
        List<ScanResult> devices = new ArrayList<>();
        if (wifiManager == null || !isWifiEnabled()) {
            return devices;
        }
        devices.addAll(wifiManager.getScanResults());
        return devices;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Pairs with the constructor's registration; unregisterReceiver throws if the receiver is
        // no longer registered, so call this once per instance.
        context.getApplicationContext().unregisterReceiver(wifiReceiver);
        // Then removes the network this object added, if there is one.
        disconnect2();
    }

    /**
     * 断开当前WiFi
     *
     * @return result bool
     */
    public boolean disconnect2() {
        boolean ret = false;
        // Removes only a configuration this object added; with -1 it returns false without
        // touching WifiManager. Resetting to -1 tells the receiver that no added network remains.
        if (networkId != -1) {
            ret = wifiManager.removeNetwork(networkId);
            logInfo("disconnect(" + networkId + ") result：" + ret);
            networkId = -1;
        }
        return ret;
    }

    /**
     * 打开/关闭 WIFI
     *
     * @param enable true：打开，false：关闭
     * @return true：打开或关闭成功，参考当前状态{@link #getWifiStatus()}
     */
    public boolean setWifiEnabled(boolean enable) {
        return wifiManager.setWifiEnabled(enable);
    }

    /**
     * 连接WiFi，这里没有默认加密方式
     *
     * @param ssid           wifi名
     * @param password       wifi密码
     * @param securityType   wifi加密方式
     * @param connectTimeout 连接超时，（ms）
     * @return true，正在开始连接WiFi
     */
    public boolean connectWifi(@NonNull String ssid, String password, int securityType, int connectTimeout) {
        logInfo("connectWifi ssid:" + ssid + " connectTimeout:" + connectTimeout);
        // Registers the generic callback if permissions were granted after construction.
        requestWifiNetwork();
        // Stores the SSID quoted, so "Home" becomes "\"Home\"", the form checkScanResults and
        // addNetworkAndConnect compare against; the Q specifier receives the raw ssid.
        this.ssid = "\"" + ssid + "\"";
        logInfo("1111111111");
        // From Q on, the connection is requested through ConnectivityManager with a specifier, and
        // the outcome is reported to networkCallback rather than returned here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder().setSsid(ssid);
            switch (securityType) {
                case 1:
                    builder.setWpa2Passphrase(password);
                    break;
                case 2:
                    WifiEnterpriseConfig config = new WifiEnterpriseConfig();
                    config.setPassword(password);
                    builder.setWpa2EnterpriseConfig(config);
                    break;
                case 3:
                    builder.setWpa3Passphrase(password);
                    break;
                case 4:
                    WifiEnterpriseConfig config1 = new WifiEnterpriseConfig();
                    config1.setPassword(password);
                    builder.setWpa3EnterpriseConfig(config1);
                    break;
                // Any other value, including 0, leaves the specifier without security, which
                // describes an open network.
                default: //default is open
            }
            @SuppressLint("WrongConstant") final NetworkRequest request =
                    new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .setNetworkSpecifier(builder.build())
                            .build();
            // The same callback cannot be registered twice, so the earlier generic request is
            // dropped before the specific one is made.
            if (callbackRegistered) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
            // With the timeout overload, the callback gets onUnavailable if no matching network
            // appears within connectTimeout milliseconds.
            connectivityManager.requestNetwork(request, networkCallback, connectTimeout);
            callbackRegistered = true;
        } else {
            // Quoted for WifiConfiguration.preSharedKey. This also makes the field non-empty even
            // for an empty password, which the scan receiver reads as a pending connect.
            this.password = "\"" + password + "\"";
            this.securityType = securityType;
            // Message 0 is handled by WifiResetHandler after connectTimeout milliseconds unless a
            // failed add or enable removes it first.
            handler.sendEmptyMessageDelayed(0, connectTimeout);

            // If the SSID is already visible, the method connects now and returns that result;
            // otherwise it scans, and WifiStateReceiver retries on each results broadcast.
            if (checkScanResults()) {
                return addNetworkAndConnect();
            } else {
                startScan();
            }
        }

        // True only means the attempt began; success or failure arrives later through the callback
        // or listener.
        return true;
    }

    private boolean checkScanResults() {
        List<ScanResult> list = getScanResults();
        logInfo("checkWiFiResult.list.size:" + list.size());
        for (ScanResult o : list) {
            // Scan SSIDs are unquoted, so each one is wrapped in quotes before comparing with the
            // stored ssid. The method returns on the first match and returns false for an empty
            // list.
            if (ssid.equals("\"" + o.SSID + "\"")) {
                logInfo("checkWifiResult Pass");
                return true;
            }
        }
        logInfo("checkWifiResult Fail");
        return false;
    }

    @TargetApi(28)
    private boolean addNetworkAndConnect() {
        logInfo("start connectWifi");
        // Saved configurations use quoted SSIDs like the stored ssid, so equality finds an earlier
        // entry for this network. Removing it lets the new password and security take effect; only
        // the first match is removed.
        List<WifiConfiguration> exist = wifiManager.getConfiguredNetworks();
        for (WifiConfiguration config : exist) {
            if (config.SSID.equals(ssid)) {
                boolean isSuccess = wifiManager.removeNetwork(config.networkId);
                logInfo("removeRememberedNetwork(" + config.networkId + ") result:" + isSuccess);
                break;
            }
        }

        for (WifiConfiguration config : exist) {
            if (config.SSID.equals(ssid)) {
                boolean isSuccess = wifiManager.removeNetwork(config.networkId);
                logInfo("removeOldNetwork(" + config.networkId + ") result：" + isSuccess);
                break;
            }
        }

        // Starts from cleared bit sets, so only the bits set below are allowed.
        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedGroupCiphers.clear();
        wifiConfig.allowedKeyManagement.clear();
        wifiConfig.allowedPairwiseCiphers.clear();
        wifiConfig.allowedProtocols.clear();
        wifiConfig.SSID = ssid;

        switch (securityType) {
            // Open network: key management NONE with an empty WEP key slot. Priority 20000 ranks
            // it above saved networks that have a lower priority.
            default:
                wifiConfig.wepKeys[0] = "";
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                wifiConfig.wepTxKeyIndex = 0;
                wifiConfig.priority = 20000;
                break;
            // WPA/WPA2 personal uses PSK key management with both TKIP and CCMP ciphers.
            // hiddenSSID makes the device probe for the SSID directly.
            case 1:
                wifiConfig.preSharedKey = password;
                wifiConfig.hiddenSSID = true;
                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                wifiConfig.status = WifiConfiguration.Status.ENABLED;
                break;
            // WEP puts the password in key slot 0, uses shared-key authentication, and sets key
            // management to NONE.
            case 2:
                wifiConfig.hiddenSSID = true;
                wifiConfig.wepKeys[0] = password;
                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
        }
        // addNetwork returns -1 on failure. Clearing the target makes later scan broadcasts report
        // scan finished instead of retrying, and the pending timeout message is dropped.
        int netId = wifiManager.addNetwork(wifiConfig);
        if (netId < 0) {
            this.ssid = "";
            logInfo("22222222");
            this.password = "";
            securityType = 1;
            logWarn("add wifi config fail:" + netId);
            handler.removeMessages(0);
        } else {
            // Recording the id makes later scan broadcasts skip reconnecting, since the receiver
            // acts only while networkId is -1.
            networkId = netId;
            // With true, enableNetwork also disables the other configured networks so the device
            // joins this one. A false result rolls back the state the same way an add failure
            // does.
            boolean result = wifiManager.enableNetwork(netId, true);
            if (!result) {
                ssid = "";
                logInfo("33333333");
                password = "";
                securityType = 1;
                networkId = -1;
                handler.removeMessages(0);
            }
            // True means the enable request was accepted, not that the link is up.
            return result;
        }
        return false;
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public void setListener(WifiListener listener) {
        this.listener = listener;
    }

    private void logWarn(String info) {
        TntBleLog.w(LOG_TAG, info);
    }

    private void logInfo(String info) {
        TntBleLog.i(LOG_TAG, info);
    }
}
