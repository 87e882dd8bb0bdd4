/*
 * Wraps an optional BLE agent behind null-checked methods and also acts as a listener for that
 * agent's events. Each command method forwards its arguments and the caller's request and response
 * callbacks to the agent, and does nothing at all while no agent is set. Incoming events go the
 * other way: a subset is turned into calls on a PenDeviceListener, and the rest are logged or
 * ignored. The two public fields, agent and connectListener, are the only state, so setAgent must
 * come before any command has an effect and setConnectListener before any event is passed on.
 */
package app.pen.sync;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.core.IBleAgent;
import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.BleDevice;
import com.torsatec.penblesdk.entity.BleFile;
import com.torsatec.penblesdk.entity.BluetoothStatus;
import com.torsatec.penblesdk.entity.bean.blepkg.response.AppFotaPushRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BattStatusRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BtCloseRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.ClearRecordFileRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.CloseWiFiRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetRecSessionsRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetRouterSsidRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetStateRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.OpenWiFiRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordPauseRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordResumeRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStartRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStopRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SetRouterSsidRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.StorageRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileHeadRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileTailRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncRecFileDelRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncRecFileStopRsp;
import com.torsatec.penblesdk.impl.ble.BleAgentListener;
import com.torsatec.penblesdk.viocedata.ISyncVoiceDataKeepOut;

public final class PenOtaDevice implements BleAgentListener {
    /**
     * Log tag for the debug lines written by the event handlers and by startFileSyncRecord.
     */
    public final String TAG = "BleController";

    /**
     * Null until setAgent is called; while it is null the command methods return without calling
     * anything, so the callbacks passed to them are not invoked.
     */
    public IBleAgent agent;

    /**
     * May stay null; the event handlers then drop what they would forward.
     */
    public PenDeviceListener connectListener;

    /**
     * Passing null detaches the agent: commands then do nothing and the queries return false or
     * null.
     */
    public final void setAgent(@Nullable IBleAgent agent) {
        this.agent = agent;
    }

    public final void setConnectListener(@NonNull PenDeviceListener penConnectListener) {
        this.connectListener = penConnectListener;
    }

    public final void syncFileStop(@NonNull AgentCallback.OnRequest request, @NonNull AgentCallback.OnResponse<SyncRecFileStopRsp> response) {
        if (agent != null) {
            agent.syncFileStop(request, response);
        }
    }

    public final void interruptFotaPush() {
        if (agent != null) {
            agent.interruptFotaPush();
        }
    }

    public final void disconnect() {
        if (agent != null) {
            agent.disconnectBle();
        }
    }

    /**
     * Returns false both when no agent is set and when the agent reports Bluetooth off, so callers
     * cannot tell those two cases apart.
     */
    public final boolean isBluetoothEnabled() {
        if (agent == null || !agent.isEnableBt()) {
            return false;
        }
        return true;
    }

    public final boolean ensureBluetoothEnabled() {
        // Returns false when no agent is set. Returns true without a request when Bluetooth is
        // already on.
        return agent != null && (agent.isEnableBt() ? true : agent.setEnableBt(true));
    }

    /**
     * Uses the shared DepairRequestCallback and DepairResponseCallback instances instead of caller
     * callbacks, so the caller gets nothing back from this method.
     */
    public final void unpair() {
        if (agent != null) {
            agent.depair(DepairRequestCallback.INSTANCE, DepairResponseCallback.INSTANCE);
        }
    }

    /**
     * Stops a scan only when the agent reports one running; with no agent or no active scan
     * nothing is sent.
     */
    public final void stopBleScan() {
        if (agent != null && agent.isScanningBle()) {
            if (agent != null) {
                agent.scanBle(false);
            }
        }
    }

    @Nullable
    public final Boolean startBleScan() {
        // Returns FALSE when a scan is already running, without starting a second one. Returns
        // null when no agent is set.
        return agent == null ? null : agent.isScanningBle() ? Boolean.FALSE : agent.scanBle(true);
    }

    /**
     * Passes true as the agent's extra boolean argument, unlike getRecSessionsAll, which uses the
     * overload without it.
     */
    public final void getRecSessions(long sessionId, @NonNull AgentCallback.OnRequest request, @NonNull AgentCallback.OnResponse<GetRecSessionsRsp> response) {
        if (agent != null) {
            agent.getRecSessions(sessionId, true, request, response);
        }
    }

    /**
     * Same request as getRecSessions, with the session id read from the file.
     */
    public final void getRecSessionsOfFile(@NonNull BleFile file, @NonNull AgentCallback.OnRequest request, @NonNull AgentCallback.OnResponse<GetRecSessionsRsp> response) {
        if (agent != null) {
            agent.getRecSessions(file.getSessionId(), true, request, response);
        }
    }

    /**
     * Sends session id 0 through the agent's overload that has no boolean argument.
     */
    public final void getRecSessionsAll(@NonNull AgentCallback.OnRequest request, @NonNull AgentCallback.OnResponse<GetRecSessionsRsp> response) {
        if (agent != null) {
            agent.getRecSessions(0L, request, response);
        }
    }

    public final void syncFileDel(long sessionId, @NonNull AgentCallback.OnRequest onRequest, @NonNull AgentCallback.OnResponse<SyncRecFileDelRsp> onResponse) {
        if (agent != null) {
            agent.syncFileDel(sessionId, onRequest, onResponse);
        }
    }

    public final void getStorage(@NonNull AgentCallback.OnRequest onRequest, @NonNull AgentCallback.OnResponse<StorageRsp> onResponse) {
        if (agent != null) {
            agent.getStorage(onRequest, onResponse);
        }
    }

    public final void closeWiFi(@NonNull AgentCallback.OnRequest onRequest, @NonNull AgentCallback.OnResponse<CloseWiFiRsp> onResponse) {
        if (agent != null) {
            agent.closeWiFi(onRequest, onResponse);
        }
    }

    public final void clearRecordFile(@NonNull AgentCallback.OnRequest onRequest, @NonNull AgentCallback.OnResponse<ClearRecordFileRsp> onResponse) {
        if (agent != null) {
            agent.clearRecordFile(onRequest, onResponse);
        }
    }

    public final void getBattStatus(@NonNull AgentCallback.OnRequest onRequest, @NonNull AgentCallback.OnResponse<BattStatusRsp> onResponse) {
        if (agent != null) {
            agent.getBattStatus(onRequest, onResponse);
        }
    }

    public final void openWiFi(@NonNull AgentCallback.OnRequest onRequest, @NonNull AgentCallback.OnResponse<OpenWiFiRsp> onResponse) {
        if (agent != null) {
            agent.openWiFi(onRequest, onResponse);
        }
    }

    public final void getState(@NonNull AgentCallback.OnRequest onRequest, @NonNull AgentCallback.OnResponse<GetStateRsp> onResponse) {
        if (agent != null) {
            agent.getState(onRequest, onResponse);
        }
    }

    public final void stopRecord(@NonNull AgentCallback.OnRequest onRequest, @NonNull AgentCallback.OnResponse<RecordStopRsp> onResponse) {
        if (agent != null) {
            agent.stopRecord(onRequest, onResponse);
        }
    }

    /**
     * The ssid and pwd are forwarded exactly as given.
     */
    public final void setRouterSsid(@NonNull String ssid, @NonNull String pwd, @NonNull AgentCallback.OnRequest onRequest, @NonNull AgentCallback.OnResponse<SetRouterSsidRsp> onResponse) {
        if (agent != null) {
            agent.setRouterSsid(ssid, pwd, onRequest, onResponse);
        }
    }

    public final void getRouterSsid(@NonNull AgentCallback.OnRequest onRequest, @NonNull AgentCallback.OnResponse<GetRouterSsidRsp> onResponse) {
        if (agent != null) {
            agent.getRouterSsid(onRequest, onResponse);
        }
    }

    /**
     * resumeRecord and pauseRecord map to the agent's recordResume and recordPause, keyed by the
     * caller's session id.
     */
    public final void resumeRecord(long sessionId, @NonNull AgentCallback.OnRequest onRequest, @NonNull AgentCallback.OnResponse<RecordResumeRsp> onResponse) {
        if (agent != null) {
            agent.recordResume(sessionId, onRequest, onResponse);
        }
    }

    public final void pauseRecord(long sessionId, @NonNull AgentCallback.OnRequest onRequest, @NonNull AgentCallback.OnResponse<RecordPauseRsp> onResponse) {
        if (agent != null) {
            agent.recordPause(sessionId, onRequest, onResponse);
        }
    }

    /**
     * Null when no agent is set, otherwise the agent's current status object.
     */
    @Nullable
    public final BluetoothStatus getBluetoothStatus() {
        return agent != null ? agent.getBleStatus() : null;
    }

    public final boolean isBleConnected() {
        return agent != null && agent.isBtConnected();
    }

    /**
     * The token and name reach the agent with an empty string between them and two fixed numeric
     * arguments after them; with no agent no connection is tried and this class raises no failure
     * event.
     */
    public final void connectBle(@NonNull BleDevice bleDevice, @NonNull String token, @NonNull String name) {
        if (agent != null) {
            agent.connectionBLE(bleDevice, token, "", name, 30000L, 20000L);
        }
    }

    /**
     * Yields false when no agent is set; otherwise the agent is asked and its answer is returned.
     */
    public final boolean isFotaPushing() {
        return (agent != null ? agent.isFotaPushing() : null) != null && agent != null ? agent.isFotaPushing() : false;
    }

    /**
     * Progress for this push goes to pushListener, not to connectListener; with no agent that
     * listener is never called.
     */
    public final void startFotaPush(@NonNull String path, @NonNull String sourceVersion, @NonNull String toVersion, @NonNull AgentCallback.BleAgentOtaPushListener pushListener) {
        if (agent != null) {
            agent.appFotaPush(path, sourceVersion, toVersion, pushListener);
        }
    }

    /**
     * Charging, MTU, RSSI, battery and firmware-result events are accepted here but not passed on.
     */
    @Override
    public void chargingStatusChange(@Nullable String deviceId, boolean charging) {
    }

    /**
     * Only the handshake id is passed on; the device id is not, so the listener cannot tell
     * devices apart.
     */
    @Override
    public void handshakeWaitSure(@Nullable String deviceId, long handshakeId) {
        if (connectListener != null) {
            connectListener.needDeviceEnsureConnect(handshakeId);
        }
    }

    @Override
    public void mtuChange(@Nullable String deviceId, int mtu, boolean success) {
    }

    @Override
    public void rssiChange(@Nullable String deviceId, int rssi) {

    }

    /**
     * Every device the agent reports is forwarded as it arrives; nothing here filters duplicates.
     */
    @Override
    public void scanBleDeviceReceiver(@NonNull BleDevice device) {
        if (connectListener != null) {
            connectListener.scanResult(device);
        }
    }

    /**
     * The failure reason is dropped; the listener only learns that the scan failed.
     */
    @Override
    public void scanFail(@NonNull Constants.ScanFailed failure) {
        if (connectListener != null) {
            connectListener.scanFail();
        }
    }

    @Override
    public void batteryLevelUpdate(@Nullable String deviceId, int level) {
    }

    /**
     * The reason is discarded, and sendMoreFailDisconnect raises the same bleConnectFail call, so
     * the listener sees both cases alike.
     */
    @Override
    public void bleConnectFail(@Nullable String deviceId, @NonNull Constants.ConnectBleFailed reason) {
        if (connectListener != null) {
            connectListener.bleConnectFail();
        }
    }

    @Override
    public void sendMoreFailDisconnect(@Nullable String deviceId) {
        if (connectListener != null) {
            connectListener.bleConnectFail();
        }
    }

    /**
     * The new status object is handed on unchanged.
     */
    @Override
    public void btStatusChange(@Nullable String deviceId, @NonNull BluetoothStatus status) {
        if (connectListener != null) {
            connectListener.bleStateChange(status);
        }
    }

    /**
     * Wi-Fi switch and storage reports are only logged, never forwarded.
     */
    @Override
    public void deviceSwitchWifiMode(@Nullable String deviceId, @NonNull BtCloseRsp rsp) {
        Log.d(TAG, "deviceSwitchWifiMode: ");
    }

    @Override
    public void deviceOpStorageRsp(@Nullable String deviceId, @NonNull StorageRsp rsp) {
        Log.d(TAG, "deviceOpStorageRsp: ");
    }

    /**
     * Only a response whose USB state is set reaches the listener; any other status response is
     * logged and otherwise ignored.
     */
    @Override
    public void deviceStatusRsp(@Nullable String deviceId, @NonNull GetStateRsp rsp) {
        Log.d(TAG, "deviceStatusRsp: ");
        if (rsp.isUsbState()) {
            if (connectListener != null) {
                connectListener.usbModeEnable();
            }
        }
    }

    /**
     * The whole stop response is handed on, so the listener can read its fields.
     */
    @Override
    public void deviceOpRecordStop(@Nullable String deviceId, @NonNull RecordStopRsp rsp) {
        if (connectListener != null) {
            connectListener.recordStopPress(rsp);
        }
    }

    @Override
    public void deviceFotaResult(@Nullable String deviceId, @NonNull AppFotaPushRsp rsp) {

    }

    /**
     * Starts reported with scene 5 are not forwarded; every other scene reaches recordStartPress.
     */
    @Override
    public void deviceOpRecordStart(@Nullable String deviceId, @NonNull RecordStartRsp rsp) {
        if (rsp.getScene() != 5) {
            if (connectListener != null) {
                connectListener.recordStartPress(rsp);
            }
        }
    }

    /**
     * startRecord and startSyncRecord both pass the scene through; startSyncRecord also gives the
     * agent the caller's byte[] consumer.
     */
    public final void startRecord(int scene, @NonNull AgentCallback.OnRequest onRequest, @NonNull AgentCallback.OnResponse<RecordStartRsp> onResponse) {
        if (agent != null) {
            agent.startRecord(scene, onRequest, onResponse);
        }
    }

    public final void startSyncRecord(int scene, @NonNull AgentCallback.OnRequest onRequest, @NonNull AgentCallback.OnResponse<RecordStartRsp> onResponse, @NonNull ISyncVoiceDataKeepOut<byte[]> onVoiceData) {
        if (agent != null) {
            agent.startSyncRecord(scene, onRequest, onResponse, onVoiceData);
        }
    }

    /**
     * Logs the session id and offset before forwarding; offset and expectedMaxSize reach the agent
     * unchanged, and the head, tail and data callbacks are the caller's own.
     */
    public final void startFileSyncRecord(long sessionId, long offset, long expectedMaxSize, @NonNull AgentCallback.OnRequest request,
                                          @NonNull AgentCallback.OnResponse<SyncFileHeadRsp> onSyncStart, @NonNull AgentCallback.OnResponse<SyncFileTailRsp> onSyncEnd,
                                          @NonNull ISyncVoiceDataKeepOut<byte[]> onSync) {
        Log.d(TAG, "startFileSyncRecord: sessionId : " + sessionId + " start : " + offset);
        if (agent != null) {
            agent.syncFileStart(sessionId, offset, expectedMaxSize, request, onSyncStart, onSyncEnd, onSync);
        }
    }

    /**
     * Same request as startFileSyncRecord, but the session id comes from bleFile and nothing is
     * logged.
     */
    public final void syncFileStart(@NonNull BleFile bleFile, long offset, long expectedMaxSize, @NonNull AgentCallback.OnRequest request,
                                    @NonNull AgentCallback.OnResponse<SyncFileHeadRsp> onSyncStart, @NonNull AgentCallback.OnResponse<SyncFileTailRsp> onSyncEnd,
                                    @NonNull ISyncVoiceDataKeepOut<byte[]> onSync) {
        if (agent != null) {
            agent.syncFileStart(bleFile.getSessionId(), offset, expectedMaxSize, request, onSyncStart, onSyncEnd, onSync);
        }
    }
}
