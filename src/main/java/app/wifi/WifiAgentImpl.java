/*
 * Drives a Wi-Fi link to a device and the request and reply traffic over a socket client once the
 * network is joined. connectWifi checks the app key on a one-off worker thread, arms a timeout
 * message on TimeoutHandler and asks WifiOperation to join the network; WifiOperation then calls
 * back wifiConnected, which starts the client server. The client's hello triggers an identity
 * check and a handshake, and only a successful handshake reports clientConnected. Requests
 * register numeric reply ids with the client and parse the replies in lambdas. Device state
 * (battery, serial, token, handshaked) is reset on disconnect or destroy, and every listener event
 * is delivered on a new thread.
 */
package app.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Message;

import app.ota.ByteUtil;
import app.ota.DeviceAuth;
import app.ota.FileListCache;
import app.ota.ThreadUtil;

import app.request.BleRequest2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.TntAgent;
import com.torsatec.penblesdk.core.IWifiAgent;
import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.BleDevice;
import com.torsatec.penblesdk.entity.WifiStatus;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileDeleteRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileSyncContentRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileSyncStatusRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileSyncStopRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.GetDeviceLogRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.GetFileListRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.HandshakeRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.HeartbeatPing;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.SayHelloRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.SpeedTestRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.TipsRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.UniversalErrRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.WifiCloseRsp;
import com.torsatec.penblesdk.impl.wifi.WifiAgentListener;
import com.torsatec.penblesdk.utils.TntBleLog;

import app.request.DeviceLogReq;
import app.request.FileDeleteReq;
import app.request.FileListReq;
import app.request.FileSyncStartReq;
import app.request.FileSyncStopReq;
import app.request.HandshakeReq;
import app.request.HeartbeatPongReq;
import app.request.SpeedTestReq;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

public class WifiAgentImpl implements IWifiAgent, WebSocketOperation.WebSocketListener, WifiOperation.WifiListener {
    private static final String TAG = "WifiAgentImpl";
    public final WifiOperation wifiHelper;
    public final WebSocketOperation client;
    public final TimeoutHandler timeoutHandler;
    public final String appKey;
    public final Context context;
    public WifiAgentListener listener;
    /**
     * Set while a connectWifi worker is running; a second call during that time is dropped. The
     * worker clears it at its end whatever the outcome.
     */
    public boolean connecting = false;
    /**
     * Stored by wifiConnected. Non-null marks a joined network for isWifiConnected, and
     * wifiDisconnected resets and reports only when it is set.
     */
    public WifiInfo wifiInfo;
    public BleDevice bleDevice = null;
    /**
     * deviceSn and token are set only once a connect passes authorization; onSayHello hashes
     * deviceSn and sends token in the handshake.
     */
    public String deviceSn = "";
    public String token = "";
    /**
     * True only between a handshake reply with status 0 and the next stop, disconnect, failed
     * handshake or destroy; clientDisconnect reports only while it is true.
     */
    public boolean handshaked = false;
    public boolean charging = false;
    /**
     * -1 means unknown. Heartbeats replace the battery values, and connectWifi seeds the level
     * from the BLE agent.
     */
    public int batteryLevel = -1;
    public int batteryVoltage = -1;
    /**
     * Cleared whenever a file sync starts; fileSyncStop releases the content id 13 only while it
     * is false. Other code reads and writes it through the static accessors.
     */
    public boolean syncing = false;
    /**
     * Static, so it is shared by every instance: each hello sets it, and getFileList passes it to
     * the cache reset.
     */
    public static int pduVersion = 1;

    /**
     * The no-argument Handler constructor binds to the Looper of the creating thread, so the agent
     * must be built on a thread that has one. Message what 1 is the connect timeout.
     */
    @SuppressLint("HandlerLeak")
    private class TimeoutHandler extends Handler {
        public TimeoutHandler() {
        }

        @Override // android.os.Handler
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // what == 1 marks the pending connect timeout
            if (msg.what == 1) {
                // Drops any other queued timeout, so only one failure is reported for this
                // message.
                removeMessages(1);
                WifiAgentImpl.this.failConnect(Constants.ConnectWifiFailed.CONNECT_WIFI_FAILED_TIMEOUT);
            }
        }
    }

    /**
     * These static forwarders give code that holds an agent reference access to private members;
     * they add no logic of their own.
     */
    public static void startFileSync(WifiAgentImpl owner, long startTime, int fileType, int prepareFile, int prepareSeg, boolean retry, AgentCallback.OnResponseWifi<FileSyncStatusRsp> statusCallback, AgentCallback.OnResponseWifi<FileSyncContentRsp> contentCallback) {
        owner.startFileSync(startTime, fileType, prepareFile, prepareSeg, retry, statusCallback, contentCallback);
    }

    public static boolean isSyncing(WifiAgentImpl owner) { return owner.syncing; }
    public static void setSyncing(WifiAgentImpl owner, boolean syncing) { owner.syncing = syncing; }
    public static WebSocketOperation getClient(WifiAgentImpl owner) { return owner.client; }
    public static void logInfoFrom(WifiAgentImpl owner, String msg) { owner.logInfo(msg); }
    public static void logWarnFrom(WifiAgentImpl owner, String msg) { owner.logWarn(msg); }

    /**
     * Registers this agent as listener on both helpers, so Wi-Fi events and socket events all land
     * in the callbacks below.
     */
    public WifiAgentImpl(Context context, String appKey) {
        logInfo("--- create ---");
        this.context = context;
        this.appKey = appKey;
        this.timeoutHandler = new TimeoutHandler();
        this.wifiHelper = new WifiOperation(context);
        this.wifiHelper.setListener(this);
        this.client = new WebSocketOperation();
        this.client.setListener(this);
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public void setListener(WifiAgentListener listener) {
        this.listener = listener;
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public WifiStatus getWifiStatue() {
        return this.wifiHelper.getWifiStatus();
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public boolean isClientConnected() {
        return this.client.isConnected();
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public boolean isWifiConnected() {
        // Becomes true once wifiConnected stores connection info; token is null only if
        // connectWifi was given a null token.
        return this.wifiInfo != null && this.token != null;
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public boolean isCharging() {
        return this.charging;
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public boolean scanWifi() {
        return this.wifiHelper.startScan();
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public List<ScanResult> getScanResult() {
        return this.wifiHelper.getScanResults();
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public boolean isWifiEnabled() {
        return this.wifiHelper.isWifiEnabled();
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public boolean setWifiEnabled(boolean enabled) {
        return this.wifiHelper.setWifiEnabled(enabled);
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public String getDeviceSn() {
        return this.deviceSn;
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public int getBatteryLevel() {
        return this.batteryLevel;
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public int getBatteryVoltage() {
        return this.batteryVoltage;
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    @Nullable
    public WifiInfo getCurrWifiInfo() {
        return this.wifiInfo;
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public BleDevice getCurrBleDevice() {
        return this.bleDevice;
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public void connectWifi(String deviceId, String token, String ssid, String passWord) {
        // Timeout 0 makes the full overload fall back to its 70000 ms default.
        connectWifi(deviceId, token, ssid, passWord, 0);
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public void speedTest(boolean isStart, int txSize, AgentCallback.OnResponseWifi<SpeedTestRsp> callback) {
        // Replies arrive under id 100 and reach the callback only when they parse; a parse failure
        // is logged and the reply is dropped.
        this.client.enqueueRequest(new BleRequest2(new int[]{100}, new SpeedTestReq(isStart, txSize).toBytes(), false, b -> {
            SpeedTestRsp response = null;
            try {
                response = new SpeedTestRsp(b);
            } catch (Exception e) {
                TntBleLog.e(TAG, e, "speedTest Error");
            }
            if (response != null && callback != null) {
                callback.onCallback(response);
            }
        }));
        // A stop request also unregisters id 100, so later replies are no longer routed here;
        // after a start the registration stays live for repeated results.
        if (!isStart) {
            this.client.removeResponse(100);
        }
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public void getDeviceLog(boolean isFull, AgentCallback.OnResponseWifi<GetDeviceLogRsp> callback) {
        // Id 101 stays registered across replies, so the log arrives in parts. A reply that fails
        // to parse or carries a negative offset ends it and releases the id. The callback still
        // gets that last reply, or null after a parse failure.
        this.client.enqueueRequest(new BleRequest2(new int[]{101}, new DeviceLogReq(isFull).toBytes(), false, b -> {
            GetDeviceLogRsp response = null;
            try {
                response = new GetDeviceLogRsp(b);
            } catch (Exception e) {
                TntBleLog.e(TAG, e, "getDeviceLog Error");
            }
            if (response == null || response.getOffset() < 0) {
                this.client.removeResponse(101);
            }
            if (callback != null) {
                callback.onCallback(response);
            }
        }));
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public void getFileList(long startTime, boolean includeDel, AgentCallback.OnResponseWifi<GetFileListRsp> callback) {
        FileListCache cache = FileListCache.getInstance();
        // The shared cache is reset before sending, so the request carries whatever last update
        // time the reset leaves for this startTime and the current pduVersion.
        cache.reset(startTime, pduVersion);
        this.client.enqueueRequest(new BleRequest2(new int[]{11}, new FileListReq(cache.getLastUpdateTime(), startTime, includeDel).toBytes(), false, b -> {
            try {
                // Each reply under id 11 is added to the cache, because a listing may span several
                // replies.
                cache.updateFileList(b);
            } catch (Exception e) {
                // On a bad reply the registration is dropped and the callback receives null.
                TntBleLog.e(TAG, e, "wifi getFileList Error");
                this.client.removeResponse(11);
                if (callback != null) {
                    callback.onCallback(null);
                    return;
                }
                return;
            }
            // Replies keep accumulating until the cache reports the list complete; only then is id
            // 11 released and the assembled response delivered.
            if (callback == null || !cache.isFileListComplete()) {
                return;
            }
            this.client.removeResponse(11);
            callback.onCallback(cache.getFileListRsp());
        }));
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public void fileSyncStart(long startTime, int syncType, int prepareFile, int prepareSeg, AgentCallback.OnResponseWifi<FileSyncStatusRsp> statusCallback, AgentCallback.OnResponseWifi<FileSyncContentRsp> contentCallback) {
        // The public entry always passes retry false; the static startFileSync lets other code
        // start a sync with retry set.
        startFileSync(startTime, syncType, prepareFile, prepareSeg, false, statusCallback, contentCallback);
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public void fileSyncStop(long seq, int mask, AgentCallback.OnResponseWifi<FileSyncStopRsp> callback) {
        // Replies arrive under id 15. If no sync is running by the time one arrives, the content
        // id 13 registered by startFileSync is also released. The callback receives null if
        // parsing fails.
        this.client.enqueueRequest(new BleRequest2(new int[]{15}, new FileSyncStopReq(seq, mask).toBytes(), true, b -> {
            if (!this.syncing) {
                this.client.removeResponse(13);
            }
            FileSyncStopRsp response = null;
            try {
                response = new FileSyncStopRsp(b);
            } catch (Exception e) {
                TntBleLog.e(TAG, e, "fileSyncStop Error");
            }
            if (callback != null) {
                callback.onCallback(response);
            }
        }));
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public void fileDelete(long startTime, int mask, AgentCallback.OnResponseWifi<FileDeleteRsp> callback) {
        // Replies arrive under id 14; the callback gets the parsed reply, or null if parsing
        // failed.
        this.client.enqueueRequest(new BleRequest2(new int[]{14}, new FileDeleteReq(startTime, mask).toBytes(), true, b -> {
            FileDeleteRsp response = null;
            try {
                response = new FileDeleteRsp(b);
            } catch (Exception e) {
                TntBleLog.e(TAG, e, "fileDelete Error");
            }
            if (callback != null) {
                callback.onCallback(response);
            }
        }));
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public boolean disconnect() {
        return this.wifiHelper.disconnect2();
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public void destroy() {
        // Releases the Wi-Fi helper and the client and resets device state to its defaults. It
        // keeps the listener, wifiInfo and connecting, and notifies no one.
        logInfo("--- destroy ---");
        this.handshaked = false;
        this.wifiHelper.release();
        this.client.destroy();
        this.handshaked = false;
        this.charging = false;
        this.batteryLevel = -1;
        this.batteryVoltage = -1;
        this.bleDevice = null;
        this.deviceSn = "";
        this.token = "";
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public void connectWifi(String deviceId, String token, String ssid, String password, int timeOut) {
        // The level is seeded from the BLE agent before the re-entry check, so even a dropped call
        // refreshes it.
        this.batteryLevel = TntAgent.getInstant().getBleAgent().getBatteryLevel();
        if (this.connecting) {
            TntBleLog.w(TAG, "frequently connectionWifi ignore!!!");
            return;
        }
        // Token and password appear only as *** in the log.
        TntBleLog.i(TAG, String.format(Locale.getDefault(), "connectWifi sn:%s token:%s ssid:%s passWord:%s connectTimeout:%d", deviceId, "***", ssid, "***", Integer.valueOf(timeOut)));
        this.connecting = true;
        // A fresh pool for each call. shutdown right after submitting lets its thread end once the
        // task finishes, and it does not block the caller.
        ThreadPoolExecutor executor = ThreadUtil.createThreadPool("connectionBLE");
        executor.execute(() -> {
            TntBleLog.i(TAG, "start validCustomer");
            // A failed app key check reports APP_KEY_NOT_MATCH here; the join below is gated
            // separately on isCustomerAuthorized.
            if (DeviceAuth.getInstance().checkCustomer(this.context, this.appKey)) {
                logInfo("validCustomer result: Pass");
            } else {
                logWarn("validCustomer result: Fail");
                failConnect(Constants.ConnectWifiFailed.CONNECT_WIFI_FAILED_APP_KEY_NOT_MATCH);
            }
            if (DeviceAuth.getInstance().isCustomerAuthorized()) {
                // A timeOut of 0 or less falls back to 70000 ms; for example connectWifi(..., 0)
                // arms message 1 for 70 s. The same value is passed to WifiOperation.
                int validConnectTimeout = timeOut > 0 ? timeOut : 70000;
                // The timeout is armed before the join, so a stall anywhere up to the handshake
                // reply ends in a TIMEOUT failure. failConnect, onStopped and the handshake reply
                // cancel it.
                this.timeoutHandler.sendEmptyMessageDelayed(1, validConnectTimeout);
                this.deviceSn = deviceId;
                this.token = token;
                try {
                    // A false return fails with WIFI_CONNECT_FAIL, which also cancels the timeout.
                    // An exception is only logged, and the armed timeout then does the reporting.
                    if (!this.wifiHelper.connectWifi(ssid, password, 1, validConnectTimeout)) {
                        logWarn("Wifi Connect Fail");
                        failConnect(Constants.ConnectWifiFailed.CONNECT_WIFI_FAILED_WIFI_CONNECT_FAIL);
                    }
                } catch (Exception e) {
                    TntBleLog.e(TAG, e);
                }
            }
            // Reset on every path so the next connectWifi is accepted.
            this.connecting = false;
        });
        executor.shutdown();
    }

    @Override // com.torsatec.penblesdk.core.IWifiAgent
    public void connectWifi(String wifiToken, BleDevice deviceInfo) {
        // SSID and password come from the serial. For name "Pen" and serial "AB12345678", a name
        // that fails hasTrailingDigits gives SSID "Pen-5678", and the password is always the last
        // eight characters, "12345678". A serial shorter than eight characters makes substring
        // throw.
        this.bleDevice = deviceInfo;
        String sn = deviceInfo.getSerialNumber();
        String ssid = deviceInfo.getName();
        if (!ByteUtil.hasTrailingDigits(ssid)) {
            ssid = ssid + "-" + sn.substring(sn.length() - 4);
        }
        String password = sn.substring(sn.length() - 8);
        connectWifi(deviceInfo.getSerialNumber(), wifiToken, ssid, password);
    }

    @Override
    public void onStopped() {
        // Cancels the timeout, voids the handshake and reports SERVER_PORT_USED to the listener.
        this.timeoutHandler.removeMessages(1);
        this.handshaked = false;
        if (this.listener != null) {
            ThreadUtil.runOnNewThread(this::notifyPortUsed, "handshake_fail");
        }
    }

    @Override
    public void onSayHello(@NonNull SayHelloRsp sayHello) {
        logInfo("clientSayHello:" + sayHello);
        // Stored before the identity check, so even a mismatched hello changes the version that
        // later listings use.
        pduVersion = sayHello.getPduVersion();
        // The hello is accepted only if its token equals the MD5 hex of the serial passed to
        // connectWifi. Both sides are uppercased, so letter case never causes a mismatch.
        String s1 = ByteUtil.md5HexUtf8(this.deviceSn).toUpperCase();
        String s2 = sayHello.getToken().toUpperCase();
        if (s1.equals(s2)) {
            // Handshake replies arrive under id 1 and go to onHandshakeResponse. On a mismatch
            // nothing is sent, and the armed connect timeout is left to report the failure.
            this.client.enqueueRequest(new BleRequest2(new int[]{1}, new HandshakeReq(this.token).toBytes(), true, this::onHandshakeResponse));
        } else {
            logInfo("---connect WiFi Miss Match---");
        }
    }

    @Override
    public void onWifiClose(@NonNull WifiCloseRsp wifiCloseRsp) {
        // The client is torn down first, then the listener receives the close reply as a switch to
        // Bluetooth mode.
        this.client.destroy();
        if (this.listener != null) {
            ThreadUtil.runOnNewThread(() -> notifyBtModeSwitch(wifiCloseRsp), "deviceSwitchBtMode");
        }
    }

    @Override
    public void onHeartbeat(@NonNull HeartbeatPing ping) {
        logInfo("clientPing:" + ping);
        boolean charging1 = ping.isCharging();
        int level = ping.getBatteryLevel();
        int volt = ping.getBatteryVoltage();
        // The listener hears only about changes. A ping with the same charging flag, level and
        // voltage as before, for example 80 then 80, sends no event.
        if (this.charging != charging1 || this.batteryLevel != level || this.batteryVoltage != volt) {
            this.charging = charging1;
            this.batteryLevel = level;
            this.batteryVoltage = volt;
            if (this.listener != null) {
                ThreadUtil.runOnNewThread(this::notifyBatteryLevel, "batteryInfoUpdate");
            }
        }
        logInfo("send HeartbeatPong");
        // A pong answers every ping, whether or not any value changed.
        this.client.enqueueRequest(new BleRequest2(new HeartbeatPongReq().toBytes()));
    }

    @Override
    public void onUniversalErr(@NonNull UniversalErrRsp errRsp) {
        logWarn("clientUniversalErr:" + errRsp);
    }

    @Override
    public void onOtherMessage(byte[] data) {
        logInfo("Other clientReceived dataLength:" + data.length);
    }

    @Override
    public void clientConnected() {
        logInfo("clientConnected");
    }

    @Override
    public void clientDisconnect() {
        logInfo("clientDisconnect");
        // Disconnects before a successful handshake are not reported to the listener.
        if (this.handshaked && this.listener != null) {
            ThreadUtil.runOnNewThread(this::notifyClientDisconnected, "clientDisconnect");
        }
        this.handshaked = false;
    }

    @Override
    public void clientTips(@NonNull TipsRsp tipsRsp) {
        if (this.listener != null) {
            ThreadUtil.runOnNewThread(() -> {
                notifyClientTips(tipsRsp);
            }, "clientTips");
        }
    }

    @Override
    public void wifiConnected() {
        logWarn("wifiConnected--------");
        WifiInfo mWifiInfo = this.wifiHelper.getConnectionInfo();
        // With no connection info the event is ignored: the server is not started and wifiInfo
        // stays as it was.
        if (mWifiInfo != null) {
            // The socket server starts only after the network is joined; the handshake then
            // follows from its hello callback.
            this.client.startServer();
            this.wifiInfo = mWifiInfo;
            if (this.listener != null) {
                ThreadUtil.runOnNewThread(this::notifyWifiConnected, "wifiConnected");
            }
        }
    }

    @Override
    public void wifiDisconnected() {
        logWarn("wifiDisconnected--------");
        // The client is torn down on every loss. State reset and notification happen only while
        // wifiInfo is set, so repeated losses report once.
        this.client.destroy();
        if (this.wifiInfo != null) {
            this.wifiInfo = null;
            this.handshaked = false;
            this.charging = false;
            this.batteryLevel = -1;
            this.batteryVoltage = -1;
            this.bleDevice = null;
            this.deviceSn = "";
            this.token = "";
            if (this.listener != null) {
                ThreadUtil.runOnNewThread(this::notifyWifiDisconnected, "wifiDisconnected");
            }
        }
    }

    @Override
    public void wifiScanFinish() {
        logWarn("wifiScanFinish--------");
        if (this.listener != null) {
            ThreadUtil.runOnNewThread(this::notifyScanFinish, "wifiScanFinish");
        }
    }

    @Override
    public void onWifiConnectFail() {
        logWarn("wifiConnectFail--------");
        failConnect(Constants.ConnectWifiFailed.CONNECT_WIFI_FAILED_WIFI_CONNECT_FAIL);
    }

    @Override
    public void onWifiConnecting() {
        // The network callback and the reset handler raise this when a join request is abandoned;
        // it is reported as a TIMEOUT failure.
        logWarn("wifiConnectTimeout--------");
        failConnect(Constants.ConnectWifiFailed.CONNECT_WIFI_FAILED_TIMEOUT);
    }

    @Override
    public void onWifiStateChanged(WifiStatus oldState, WifiStatus newStatus) {
        logWarn("wifiStateChange--------");
        if (this.listener != null) {
            ThreadUtil.runOnNewThread(() -> {
                notifyWifiStatusChange(oldState, newStatus);
            }, "wifiStatusChange");
        }
    }

    /**
     * The notify helpers run on worker threads and use listener without a check, so each caller
     * tests it for null before scheduling them.
     */
    private void notifyPortUsed() {
        this.listener.wifiConnectFail(Constants.ConnectWifiFailed.CONNECT_WIFI_FAILED_SERVER_PORT_USED);
    }

    private void notifyHandshakeFail() {
        this.listener.wifiConnectFail(Constants.ConnectWifiFailed.CONNECT_WIFI_FAILED_HANDSHAKE_FAIL);
    }

    private void notifyBtModeSwitch(WifiCloseRsp rsp) {
        this.listener.deviceSwitchBtMode(rsp);
    }

    private void notifyScanFinish() {
        this.listener.wifiScanFinish();
    }

    private void notifyWifiStatusChange(WifiStatus oldState, WifiStatus newStatus) {
        this.listener.wifiStatusChange(oldState, newStatus);
    }

    private void notifyBatteryLevel() {
        this.listener.batteryLevelUpdate(this.charging, this.batteryLevel, this.batteryVoltage);
    }

    private void notifyClientConnected() {
        this.listener.clientConnected();
    }

    private void notifyClientDisconnected() {
        this.listener.clientDisconnect();
    }

    private void notifyClientTips(TipsRsp rsp) {
        this.listener.clientTips(rsp);
    }

    private void notifyWifiConnected() {
        this.listener.wifiConnected();
    }

    private void notifyWifiDisconnected() {
        this.listener.wifiDisconnected();
    }

    /**
     * Unlike the other helpers, this one catches and logs exceptions thrown by the listener.
     */
    private void notifyConnectFailed(Constants.ConnectWifiFailed failReason) {
        try {
            this.listener.wifiConnectFail(failReason);
        } catch (Exception e) {
            TntBleLog.w(TAG, e, "wifiConnectFail-" + failReason);
        }
    }

    private void onHandshakeResponse(byte[] data) {
        // Any reply, good or bad, cancels the connect timeout.
        this.timeoutHandler.removeMessages(1);
        HandshakeRsp rsp = null;
        try {
            rsp = new HandshakeRsp(data);
        } catch (Exception e) {
            TntBleLog.e(TAG, e, "HandshakeReq");
        }
        // A reply that fails to parse is treated the same as a non-zero status and reported as
        // HANDSHAKE_FAIL.
        if (rsp == null || rsp.getStatus() != 0) {
            this.handshaked = false;
            if (this.listener != null) {
                ThreadUtil.runOnNewThread(this::notifyHandshakeFail, "handshake_fail");
                return;
            }
            return;
        }
        this.handshaked = true;
        if (this.listener != null) {
            ThreadUtil.runOnNewThread(this::notifyClientConnected, "handshake_success");
        }
    }

    private void failConnect(@NonNull Constants.ConnectWifiFailed failReason) {
        // Cancelling the timeout first keeps it from reporting a second failure for the same
        // attempt.
        this.timeoutHandler.removeMessages(1);
        logWarn("wifiConnectFail-" + failReason);
        if (this.listener != null) {
            ThreadUtil.runOnNewThread(() -> {
                notifyConnectFailed(failReason);
            }, "wifiConnectFail");
        }
    }

    private void startFileSync(long startTime, int fileType, int prepareFile, int prepareSeg, boolean retry, AgentCallback.OnResponseWifi<FileSyncStatusRsp> statusCallback, AgentCallback.OnResponseWifi<FileSyncContentRsp> contentCallback) {
        // Each run starts with syncing false. One session handler is registered for both ids 12
        // and 13 and receives all start parameters and both callbacks.
        this.syncing = false;
        this.client.enqueueRequest(new BleRequest2(new int[]{12, 13}, new FileSyncStartReq(startTime, fileType, prepareFile, prepareSeg).toBytes(), false, new WifiFileSyncSession(this, prepareFile, retry, startTime, fileType, prepareSeg, statusCallback, contentCallback)));
    }

    private void logInfo(String msg) {
        TntBleLog.i(TAG, msg);
    }

    private void logWarn(String msg) {
        TntBleLog.w(TAG, msg);
    }
}
