/*
 * Manages one Bluetooth LE device connection: it checks the app key, connects, and runs handshake,
 * serial-number, battery and time-sync steps. It then offers requests that each encode a packet,
 * send it through BleOperation.sendData under command ids, and decode the replies for the caller's
 * callbacks. Once the link is up, enableDeviceNotify and sendHandshakeOne branch on the reply type
 * into either the older handshake path or the serial-reply path with handshake two. Both paths end
 * in checkBatteryLevel and syncTimeLoop. A TimeoutHandler message with what 1 is the shared
 * watchdog, and it becomes failConnection if it fires. Static accessors at the end expose private
 * state and steps to other classes.
 */
package agent;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanFilter;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsatec.penblesdk.Constants.CommonSettings;
import com.torsatec.penblesdk.Constants.CommonSettings.ActionType;
import com.torsatec.penblesdk.Constants.CommonSettings.SettingType;
import com.torsatec.penblesdk.Constants.ConnectBleFailed;
import com.torsatec.penblesdk.TntAgent;
import com.torsatec.penblesdk.core.IBleAgent;
import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.BleDevice;
import com.torsatec.penblesdk.entity.BluetoothStatus;
import com.torsatec.penblesdk.entity.bean.blepkg.request.GetWebsocketReq;
import com.torsatec.penblesdk.entity.bean.blepkg.request.SetWebsocketReq;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BattStatusRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.ClearEyeDataRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.ClearRecordFileRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.CloseWiFiRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.CommonSettingsRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.DepairRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetLedStatusRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetRecMarkingRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetRecSessionsRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetRouterSsidRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetSetWebsocketRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetSsnRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetStateRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.HandShakeRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.OpenWiFiRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.PrivacySetRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordPauseRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordResumeRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStartRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStopRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.ResetPasswordRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SetLedStatusRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SetRouterSsidRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.StorageRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncEyeDataRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileHeadRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileTailRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncRecFileDelRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncRecFileStopRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncStatFileRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.TestWebsocketRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.TimeSyncRsp;
import com.torsatec.penblesdk.impl.ble.BleAgentListener;
import com.torsatec.penblesdk.utils.TntBleCommUtils;
import com.torsatec.penblesdk.utils.TntBleLog;
import com.torsatec.penblesdk.viocedata.ISyncVoiceDataKeepOut;

import packet.BattStatusReq;
import packet.BleRateTestReq;
import packet.ClearEyeDataReq;
import packet.ClearRecordFileReq;
import packet.CloseWiFiReq;
import packet.CommonSettingsReq;
import packet.DepairReq;
import packet.GetLedStatusReq;
import packet.GetRecMarkingReq;
import packet.GetRecSessionsReq;
import packet.GetRouterSsidReq;
import packet.GetSsnReq;
import packet.GetStateReq;
import packet.HandShakeReq;
import packet.HandShakeTwoReq;
import packet.OpenWiFiReq;
import packet.PrivacySetReq;
import packet.RecordPauseReq;
import packet.RecordResumeReq;
import packet.RecordStartReq;
import packet.RecordStopReq;
import packet.ResetPasswordReq;
import packet.RestoreFactoryReq;
import packet.SetLedStatusReq;
import packet.SetRouterSsidReq;
import packet.StorageReq;
import packet.SyncEyeDataReq;
import packet.SyncFileStartReq;
import packet.SyncRecFileDelReq;
import packet.SyncRecFileStopReq;
import packet.SyncStatFileReq;
import packet.TestWebsocketReq;
import packet.TimeSyncReq;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import app.ota.ByteUtil;
import app.ota.DeviceAuth;
import app.ota.EyeDataSync;
import app.ota.FileListCache;
import app.ota.OtaPushHelper;
import app.ota.RecMarkingSync;
import app.ota.SyncStatHandler;
import app.ota.ThreadUtil;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import app.ble.agent.VoiceDataCallback;
import app.ble.agent.TestWebsocketHandler;
import app.ble.agent.SyncFileHandler;
import app.ble.agent.HandshakeCallback;
import app.ble.agent.BleOperation;
import app.ble.agent.DeviceEventHandler;

/**
 * BleAgent实现类，依然处理connect/disconnect/
 *
 */
public class BleAgent implements IBleAgent {

    /**
     * Log tag passed to every TntBleLog call in this class, including the logInfo, logWarning and
     * logError helpers and the direct debug call in onSyncStatisticsRsp.
     */
    private static final String TAG = "BleAgentImpl";
    /**
     * Bluetooth operation
     */
    public BleOperation bleOperation;

    /**
     * BleAgentListener callback listener
     */
    public BleAgentListener serviceListener;
    /**
     * Connected device object
     */
    public BleDevice connectedDevice;

    /**
     * Binding token
     */
    public String bindToken;
    /**
     * Device handshake authorization key
     */
    public String authKey;
    /**
     * Device handshake authorization key
     */
    public String authSecret;
    /**
     * The scheme version of ble communication
     */
    public int portVersion;

    /**
     * timeZone
     */
    public int timeZone;

    /**
     * timezone step
     */
    public int timezoneMin;

    /**
     * audioChannel
     */
    public int audioChannel;

    /**
     * is support wifi
     */
    public boolean supportWifi;

    /**
     * Capability flag taken from a handshake response. It is also copied into TntAgent.isNoNsAgc,
     * and on the older handshake path into connectedDevice.
     */
    public boolean noNsAgc;

    /**
     * Capability flag taken from a handshake response. It is mirrored into TntAgent.isOggAudio the
     * same way as noNsAgc.
     */
    public boolean oggAudio;

    /**
     * Context given to the constructor, used by DeviceAuth for the customer and serial-number
     * checks. BleOperation is built with the application context instead.
     */
    public final Context appContext;
    /**
     * Application KEY
     */
    public String appKey;

    /**
     * Connection watchdog. Message what 1 is posted with a delay before connecting and after
     * handshake sends, and it is removed when a step succeeds or fails. The no-argument Handler
     * constructor binds to the calling thread's Looper, so the agent must be created on a thread
     * that has one, and handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    class TimeoutHandler extends Handler {
        public TimeoutHandler() {
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only what 1 is handled. removeMessages(1) drops any other queued copy, so a single
            // firing leads to exactly one timeout failure from this handler.
            if (msg.what == 1) {
                removeMessages(1);
                failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_TIMEOUT);
            }
        }
    }

    /**
     * Created in the constructor and set to null by destroy, after which the agent is no longer
     * usable.
     */
    public TimeoutHandler timeoutHandler;
    /**
     * Battery level
     */
    public int batteryLevel = -1;
    /**
     * Is charging
     */
    public boolean charging = false;
    /**
     * Marks that a handshake response has been accepted. isBtConnected and getBleStatus require
     * it, and failConnection uses it to decide between keeping the link, depairing or
     * disconnecting.
     */
    public boolean btReady = false;
    /**
     * Set only on the older handshake path (reply type 1). failConnection sends a depair instead
     * of a plain disconnect when this is true and the serial number is not authorized.
     */
    public boolean handshakeDone = false;
    /**
     * Delay in milliseconds for the watchdog armed after a handshake send. connectionBLE sets it
     * to btTimeout, replacing a negative value with 30000. A value of 0 makes
     * scheduleHandshakeTimeout skip arming.
     */
    public long handshakeTimeout = -1;
    /**
     * Are you disconnecting?
     */
    public boolean disconnecting = false;
    /**
     * Updated from getState replies and through setUsbState; cleared by resetConnectionState.
     */
    public boolean usbState = false;
    /**
     * Set from getState, record start, pause, resume and stop replies, and through setRecording.
     * resetConnectionState does not clear it.
     */
    public boolean recording = false;
    /**
     * Re-entry guard for connectionBLE. It is cleared only at the end of validateCustomer on the
     * worker thread, so a second call made while the customer check runs is ignored.
     */
    public boolean connectionInProgress = false;
    /**
     * Counts failed battery reads during connection. Failures 1 to 3 retry checkBatteryLevel, and
     * the fourth fails the connection, so at most four attempts are made.
     */
    public int batteryRetryCount = 0;
    /**
     * Counts failed time syncs during connection. It is reset to 0 before each syncTimeLoop chain,
     * and the fourth failure calls failConnection with SYNC_TIME_FAIL.
     */
    public int syncTimeCount = 0;
    /**
     * Type of the last rate-test request that needs a matching second success; 0 means none is
     * pending.
     */
    public int lastRateTestType = 0;
    /**
     * Cleared when a file sync starts or stops. Other classes set and read it through the static
     * accessors.
     */
    public boolean syncFileActive = false;
    /**
     * Counts consecutive failed retried file-sync sends. onSyncFileResult uses it to allow up to
     * two restarts before reporting failure.
     */
    public int syncFileRetry = 0;

    /**
     * Receives BleOperation's connection and data events. It is built with this agent and
     * registered on bleOperation in the constructor.
     */
    public final BleOperation.Callback2 bleOperationListener = new DeviceEventHandler(this);

    /**
     * Turns on the notify channel that matches the device's battery service version
     */
    private void enableDeviceNotify() {
        // Port version 5 and above uses the data notify channel, and its result callback starts
        // handshake one. Older devices enable battery notify with a HandshakeCallback built on
        // this agent. A false return means the request could not be issued, and the connection
        // fails at once.
        if (isNewBatteryService()) {
            logInfo("New Battery Service");
            // The notify result arrives asynchronously through onDataNotifyResult. Only errorCode
            // 0 moves on to handshake one.
            boolean isSuccess = bleOperation.enableNotify((data, errorCode) -> {
                BleAgent.this.onDataNotifyResult(data, errorCode);
            });
            if (!isSuccess) {
                logWarning("setDataNotify:fail");
                failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_CMD_SEND_FAIL);
            }
        } else {
            // Older devices go through battery notify. What follows is driven by the
            // HandshakeCallback given this agent.
            boolean isSuccess = bleOperation.setBatteryNotify(true, new HandshakeCallback(this));
            if (!isSuccess) {
                logWarning("setBatteryLevelNotify:fail");
                failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_CMD_SEND_FAIL);
            }
        }
    }

    /**
     * Request-level result for the getSsn issued on the older handshake path. Only a failed send
     * acts, by failing the connection.
     */
    private void onHandshakeSendResult(boolean isSuccess) {
        if (!isSuccess) {
            failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_CMD_SEND_FAIL);
        }
    }

    /**
     * A non-zero errorCode from enabling the data notify fails the connection. Success is the
     * trigger for sending handshake one.
     */
    private void onDataNotifyResult(byte[] data, int errorCode) {
        if (errorCode != 0) {
            logWarning("setDataNotify:error-" + errorCode);
            failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_CMD_SEND_FAIL);
        } else {
            sendHandshakeOne();
        }
    }


    @SuppressLint("WrongConstant")
    private void sendHandshakeOne() {
        // Handshake one needs the bind token (the uuid argument of connectionBLE).
        // TextUtils.isEmpty treats both null and "" as missing, and either case fails with
        // UUID_IS_EMPTY before anything is sent.
        if (TextUtils.isEmpty(bindToken)) {
            failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_UUID_IS_EMPTY);
            return;
        }
        // Registers for reply ids 1 and 2 because the device may answer handshake one in either
        // form, and both are parsed by onHandshakeOneRsp. The request carries the protocol
        // version, 0 in the slot where handshake two passes 1, the bind token and the device port
        // version.
        boolean isSuccess = bleOperation.sendData(new int[]{1, 2},
                new HandShakeReq(bleOperation.getProtocolVersion(), 0, bindToken, connectedDevice.getPortVersion()).toBytes(),
                (data, errorCode) -> BleAgent.this.onHandshakeOneResult(data, errorCode),
                (byteData) -> BleAgent.this.onHandshakeOneRsp(byteData));
        if (!isSuccess) {
            logWarning("HandShakeReq:one--sendFail");
            failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_CMD_SEND_FAIL);
        }
    }

    /**
     * Request-level result of handshake one. An error code fails the connection.
     */
    private void onHandshakeOneResult(byte[] data, int errorCode) {
        if (errorCode != 0) {
            logWarning("HandShakeReq:error-" + errorCode);
            failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_CMD_SEND_FAIL);
        }
        // Devices below port version 3 get the handshake watchdog armed here. For others it is
        // armed only after handshake two is sent.
        if (connectedDevice.getPortVersion() < 3) {
            scheduleHandshakeTimeout(handshakeTimeout);
        }
    }

    private void onHandshakeOneRsp(byte[] data) {
        // Only frames whose value at offset 0 reads 1 are handled. Any other frame is ignored here
        // without a callback.
        if (TntBleCommUtils.getInstance().readInt(data, 0) == 1) {
            // The value at offset 1 selects the reply. 1 is a full handshake response and 2 is a
            // serial-number reply. Any other value fails the connection.
            int callbackType = TntBleCommUtils.getInstance().readUInt(data, 1);
            switch (callbackType) {
                case 1:
                    HandShakeRsp hrsp;
                    try {
                        hrsp = new HandShakeRsp(data);
                    } catch (Exception e) {
                        logError(e);
                        failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_FAIL);
                        return;
                    }
                    // Capabilities from the handshake are stored on the agent, copied onto
                    // connectedDevice, and published in TntAgent's static fields for code outside
                    // this agent.
                    portVersion = hrsp.getPortVersion();
                    timeZone = hrsp.getTimezone();
                    timezoneMin = hrsp.getTimezoneMin();
                    audioChannel = hrsp.getAudioChannel();
                    supportWifi = hrsp.isSupportWifi();
                    noNsAgc = hrsp.isNoNsAgc();
                    oggAudio = hrsp.isOggAudio();

                    logInfo("audioChannel:"+audioChannel);
                    logInfo("supportWifi:"+supportWifi);
                    logInfo("noNsAgc:"+noNsAgc);
                    logInfo("isOggAudio:"+oggAudio);
                    connectedDevice.setAudioChannel(audioChannel);
                    connectedDevice.setNoNsAgc(noNsAgc);
                    connectedDevice.setOggAudio(oggAudio);
                    TntAgent.OPUS_CHANNEL = audioChannel;
                    // Frame size is the channel count times 80, so a 1-channel device gives 80 and
                    // a 2-channel device gives 160. These are static fields, so the most recent
                    // handshake from any agent decides the values.
                    TntAgent.OPUS_FRAME_SIZE = audioChannel * 80;

                    TntAgent.isNoNsAgc = noNsAgc;
                    TntAgent.isOggAudio = oggAudio;
                    // Both flags are set before the status is checked, so a refusal or busy status
                    // reaches failConnection with btReady and handshakeDone already true.
                    handshakeDone = true;
                    btReady = true;
                    logInfo("old HandShakeRsp: " + hrsp.toString());
                    // Status 0 continues the connection. 3 maps to user refusal, 2 to device
                    // recording, and any other value to a generic handshake failure.
                    int status = hrsp.getStatus();
                    switch (status) {
                        case 0:
                            // On the older path the serial number is fetched with a separate
                            // getSsn request. A failed send fails the connection, and the reply
                            // goes to onGetSsnRsp.
                            getSsn((isSuccess) -> {
                                BleAgent.this.onHandshakeSendResult(isSuccess);
                            }, (getSsnRsp -> {
                                BleAgent.this.onGetSsnRsp(getSsnRsp);
                            }));
                            break;
                        case 3:
                            failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_FAIL_USER_REFUSE);
                            break;
                        case 2:
                            failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_FAIL_DEVICE_RECORDING);
                            break;
                        default:
                            failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_FAIL);
                    }
                    break;
                case 2: {
                    // A serial reply ends the wait for handshake one, so the pending watchdog is
                    // cancelled before parsing.
                    timeoutHandler.removeMessages(1);
                    GetSsnRsp snrsp;
                    try {
                        snrsp = new GetSsnRsp(data);
                    } catch (Exception e) {
                        logWarning( e, "GetSsnRsp:fail");
                        failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_FAIL);
                        return;
                    }
                    logInfo("getSsnRsp:" + snrsp);
                    // checkSerialNumber fails the connection itself on a mismatch.
                    // startTwoHandshake then sends nothing unless DeviceAuth reports the serial
                    // authorized.
                    checkSerialNumber(snrsp.getSsn());
                    startTwoHandshake();
                }
                break;
                default:
                    // An unknown reply type cannot be continued, so the connection is failed with
                    // the generic handshake reason.
                    logWarning("HandShakeReq:fail-callbackType:" + callbackType);
                    failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_FAIL);
            }
        }
    }

    /**
     * Final step of a successful connection, posted to the main thread by onTimeSyncRsp. A
     * listener exception is logged with the current time-sync count and is not rethrown.
     */
    private void notifyBtConnected() {
        try {
            serviceListener.btStatusChange(getSerialNumber(), BluetoothStatus.CONNECTED);
        } catch (Exception e) {
            logWarning(e, "syncTime-" + syncTimeCount);
        }
    }

    /**
     * Request-level failure of getBattStatus during connection. It shares batteryRetryCount with
     * null battery replies, so both kinds of failure count toward the same limit of three retries.
     */
    private void onBatteryNotifyResult(boolean isSuccess) {
        if (!isSuccess) {
            batteryRetryCount++;
            if (batteryRetryCount > 3) {
                logWarning("setBatteryLevelNotify:fail");
                failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_CMD_SEND_FAIL);
            } else {
                checkBatteryLevel();
            }
        }
    }

    /**
     * Request-level result of handshake two. Unlike handshake one, it arms the handshake watchdog
     * for every port version.
     */
    private void onHandshakeTwoResult(byte[] data, int errorCode) {
        if (errorCode != 0) {
            logWarning("HandShakeReq:error-" + errorCode);
            failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_CMD_SEND_FAIL);
        }
        scheduleHandshakeTimeout(handshakeTimeout);
    }
    /**
     * Send HandShake II
     */
    @SuppressLint("WrongConstant")
    private void startTwoHandshake() {
        logInfo("twoHandshake");
        // Handshake two is sent only after DeviceAuth has accepted the serial number. Otherwise
        // the method returns without sending or reporting anything further.
        if (!DeviceAuth.getInstance().isSnAuthorized()) {
            return;
        }
        // Registers for reply id 1 only. Besides the bind token and port version, the request
        // carries authKey and authSecret, which come from connectionBLE's bind_key and authKey
        // arguments.
        boolean isSuccess = bleOperation.sendData(
                new int[]{1}
                , new HandShakeTwoReq(bleOperation.getProtocolVersion(), 1, bindToken,
                connectedDevice.getPortVersion(), authKey, authSecret).toBytes()
                , (data, errorCode) -> BleAgent.this.onHandshakeTwoResult(data, errorCode)
                , (rspData) -> BleAgent.this.onHandshakeTwoRsp(rspData));
        if (!isSuccess) {
            logWarning("HandShakeReq:two--sendFail");
            failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_CMD_SEND_FAIL);
        }
    }

    /**
     * Handles the reply to handshake two. It uses the same status mapping as the older path, but
     * stores capabilities only on the agent and in TntAgent, not on connectedDevice.
     */
    private void onHandshakeTwoRsp(byte[] data) {
        HandShakeRsp rsp;
        try {
            rsp = new HandShakeRsp(data);
        } catch (Exception e) {
            logError(e);
            failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_FAIL);
            return;
        }
        logInfo("twoHandshakeRsp: " + rsp.toString());
        int status = rsp.getStatus();
        switch (status) {
            case 0:
                portVersion = rsp.getPortVersion();
                timeZone = rsp.getTimezone();
                timezoneMin = rsp.getTimezoneMin();
                audioChannel = rsp.getAudioChannel();
                supportWifi = rsp.isSupportWifi();
                noNsAgc = rsp.isNoNsAgc();
                oggAudio = rsp.isOggAudio();

                logInfo("audioChannel:"+audioChannel);
                logInfo("supportWifi:"+supportWifi);
                logInfo("noNsAgc:"+noNsAgc);
                logInfo("isOggAudio:"+oggAudio);
                TntAgent.OPUS_CHANNEL = audioChannel;
                TntAgent.OPUS_FRAME_SIZE = audioChannel * 80;

                TntAgent.isNoNsAgc = noNsAgc;
                TntAgent.isOggAudio = oggAudio;

                // btReady is set only for status 0 here. The battery check then chains into the
                // time-sync loop that completes the connection.
                btReady = true;
                batteryRetryCount = 0;
                checkBatteryLevel();
                // Null callbacks make handleGetStateRsp only refresh usbState and recording, then
                // log.
                getState(null, null);
                break;
            case 3:
                failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_FAIL_USER_REFUSE);
                break;
            case 2:
                failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_FAIL_DEVICE_RECORDING);
                break;
            default:
                failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_FAIL);
        }
    }


    /**
     * Construct and obtain the instance object of IBleAgent
     *
     * @param context Context
     * @param appKey  APP key
     */
    public BleAgent(Context context, String appKey) {
        // The Handler is created on the calling thread, and BleOperation gets the application
        // context. Registering bleOperationListener before any connect ensures that link events
        // reach DeviceEventHandler.
        logInfo( "--- create ---");
        this.appContext = context;
        this.appKey = appKey;
        timeoutHandler = new TimeoutHandler();
        // Each agent owns its own BleOperation. destroy later releases it and sets the field to
        // null.
        bleOperation = new BleOperation(context.getApplicationContext());
        bleOperation.setCallback(bleOperationListener);
    }

    @Override
    public void connectionBLE(BleDevice bleDevice, String uuid, String bind_key, String authKey) {
        // Default timeouts are 10000 ms to connect and 30000 ms for the handshake watchdog.
        connectionBLE(bleDevice, uuid, bind_key, authKey, 10000, 30000);
    }

    @Override
    public void connectionBLE(BleDevice bleDevice, String uuid, String bind_key, String authKey,
                              long connectTimeout, long btTimeout) {
        // Calls made while a previous call is still validating are dropped with a warning, and no
        // callback is made.
        if (connectionInProgress) {
            logWarning("frequently connectionBLE ignore!!!");
            return;
        }
        connectionInProgress = true;
        disconnecting = false;
        // Arguments are stored under different names: uuid becomes bindToken, bind_key becomes
        // authKey, and the authKey argument becomes authSecret, which handshake two sends.
        bindToken = uuid;
        this.authKey = bind_key;
        this.authSecret = authKey;
        connectedDevice = bleDevice;
        // Clears any watchdog left from an earlier attempt, so a stale timeout cannot fail this
        // one.
        timeoutHandler.removeMessages(1);
        long connectTimeoutVal = connectTimeout;
        // Only negative values take the 10000 ms default. A 0 is kept, so the watchdog posted in
        // validateCustomer fires as soon as the handler thread runs it.
        if (connectTimeoutVal < 0) {
            connectTimeoutVal = 10 * 1000;
        }
        handshakeTimeout = -1L;
        handshakeTimeout = btTimeout;
        // A negative btTimeout becomes 30000 ms. 0 is kept and disables the handshake watchdog in
        // scheduleHandshakeTimeout.
        if (btTimeout < 0L) {
            handshakeTimeout = (long) 30 * 1000;
        }
        // A new single-thread pool is built per call, with a queue of one and AbortPolicy.
        // shutdown right after execute lets the thread end once the one validation task finishes.
        ThreadFactory threadFactory = new ThreadFactoryBuilder()
                .setNameFormat("tnt-connectionBLE-pool-%d").build();
        ThreadPoolExecutor executorService = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(1),
                threadFactory, new ThreadPoolExecutor.AbortPolicy());
        long timeoutVal = connectTimeoutVal;
        //绑定和加密鉴权放到子线程处理
        executorService.execute(() -> {
            validateCustomer(timeoutVal);
        });
        executorService.shutdown();
    }

    /**
     * Runs on the worker thread. It logs and reports a failed customer check, but only calls
     * connect when DeviceAuth reports the customer authorized. The watchdog is posted first, so a
     * connect that never completes ends as a timeout failure.
     */
    private void validateCustomer( long connectTimeoutVal) {
        logInfo("start validCustomer");
        boolean customerPass = DeviceAuth.getInstance().checkCustomer(appContext, appKey);
        if (!customerPass) {
            logWarning("validCustomer result: Fail");
            failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_APP_KEY_NOT_MATCH);
        } else {
            logInfo("validCustomer result: Pass");
        }

        if (DeviceAuth.getInstance().isCustomerAuthorized()) {
            // Handler.sendEmptyMessageDelayed may be called from this worker thread; the message
            // is delivered on the handler's own Looper thread.
            timeoutHandler.sendEmptyMessageDelayed(1, connectTimeoutVal);
            try {
                logInfo("bleOperation.connection:"+connectedDevice.getMacAddress());
                // An exception from connect is only logged. The watchdog already posted remains
                // pending and will report a timeout.
                bleOperation.connect(connectedDevice.getMacAddress());
            } catch (Exception e) {
                logError(e);
            }
        }
        // The guard is cleared on every path through this method, including a failed customer
        // check.
        connectionInProgress = false;
    }

    @Override
    public String getBindToken() {
        return bindToken;
    }

    @Override
    public BleOperation getBleOperation() {
        return bleOperation;
    }

    /**
     * Get the audio channel
     *
     */
    @Override
    public int getAudioChannel() {
        return audioChannel;
    }

    /**
     * Get timeZone
     *
     */
    @Override
    public int getTimeZone() {
        return timeZone;
    }

    @Override
    public int getTimezoneMin() {
        return timezoneMin;
    }

    @Override
    public void disconnectBle() {
        // The flag can be read by other classes through isDisconnecting, and connectionBLE resets
        // it.
        this.disconnecting = true;
        bleOperation.disconnect();
    }

    @Override
    public void destroy() {
        // Order matters: pending messages are removed first, then BleOperation is destroyed.
        // resetConnectionState still calls bleOperation.reset, so it must run before bleOperation
        // is set to null. The agent cannot be reused after this.
        logInfo( "--- destroy ---");
        timeoutHandler.removeCallbacksAndMessages(null);
        bleOperation.onDestroy();
        resetConnectionState();
        bleOperation = null;
        timeoutHandler = null;
        connectedDevice = null;
        bindToken = null;
        authKey = null;
        authSecret = null;
    }

    @Override
    public void setServiceListener(BleAgentListener serviceListener) {
        this.serviceListener = serviceListener;
    }

    @Override
    public boolean scanBle(boolean isScan) {
        // Delegates to BleOperation's scan start or stop and returns its result.
        return isScan ? bleOperation.startScan() : bleOperation.stopScan();
    }

    /**
     * get bluetooth switch status
     *
     */
    @Override
    public boolean isEnableBt() {
        return bleOperation.isAdapterEnabled();
    }

    @Override
    public boolean setEnableBt(boolean isEnable) {
        // Delegates to BleOperation's adapter enable or disable and returns its result.
        return isEnable ? bleOperation.enableAdapter() : bleOperation.disableAdapter();
    }

    /**
     * get bluetooth connection status
     *
     */
    @Override
    public boolean isBtConnected() {
        // A link that is up but still handshaking counts as not connected.
        return bleOperation.isConnected() && btReady;
    }

    /**
     * get serialnumber
     *
     */
    @Override
    public String getSerialNumber() {
        // Without a connected device this returns "" rather than null.
        if (connectedDevice != null) {
            return connectedDevice.getSerialNumber();
        }
        return "";
    }

    /**
     * get bluetooth mac
     *
     */
    @Override
    public String getMacAddress() {
        // Falls back to the address of the device BleOperation reports as connected, or "" if
        // there is none.
        if (connectedDevice != null) {
            return connectedDevice.getMacAddress();
        }
        return getCurrentConnectedBleMac();
    }

    @Override
    public boolean isScanningBle() {
        return bleOperation.isScanning();
    }

    /**
     * get bluetooth battery
     *
     */
    @Override
    public int getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * is charging
     *
     */
    @Override
    public boolean isCharging() {
        return charging;
    }

    @Override
    public boolean isUsbState() {
        return usbState;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public boolean isSupportWifi() {
        return supportWifi;
    }

    @Override
    public boolean isNoNsAgc() {
        return noNsAgc;
    }

    @Override
    public boolean isOggAudio() {
        return oggAudio;
    }

    @Override
    public boolean isNewBatteryService() {
        // Port version 5 and above uses the newer battery service. For example, port version 4
        // takes the battery-notify path in enableDeviceNotify and skips getBattStatus in
        // checkBatteryLevel. Without a device this is false.
        if (connectedDevice == null) {
            return false;
        }
        return connectedDevice.getPortVersion() >= 5;
    }

    /**
     * Check if the Bluetooth adapter supports Bluetooth Low Energy
     *
     */
    @Override
    public boolean isSupportedBLE() {
        return bleOperation.hasBleFeature();
    }

    /**
     * Get current connection status
     *
     */
    @Override
    public BluetoothStatus getBleStatus() {
        // A CONNECTED link is reported as CONNECTING until the handshake sets btReady, so callers
        // do not see a connection that cannot yet take requests.
        BluetoothStatus status = bleOperation.getConnectionStatus();
        if (status == BluetoothStatus.CONNECTED) {
            if (!btReady) {
                status = BluetoothStatus.CONNECTING;
            }
        }
        return status;
    }

    @Override
    public String getCurrentConnectedBleMac() {
        // Returns "" when BleOperation has no connected device.
        BluetoothDevice device = bleOperation.getConnectedDevice();
        if (device != null) {
            return device.getAddress();
        }
        return "";
    }

    @Override
    @Nullable
    public BleDevice getCurrentConnectedDevice() {
        return connectedDevice;
    }

    /**
     * Sync ble time
     */
    @Override
    public void syncTime(AgentCallback.OnRequest listener, AgentCallback.OnResponse<TimeSyncRsp> respListener) {
        // Like most requests here, it sends under one command id (4). The request listener gets
        // true for errorCode 0, and the reply is parsed separately. If sendData returns false, the
        // listener gets false at once.
        boolean isSuccess = bleOperation.sendData(
                new int[]{4}
                , new TimeSyncReq().toBytes()
                , ((data, errorCode) -> { if (listener != null) listener.onCallback(errorCode == 0);})
                , ((byteData) -> handleTimeSync(respListener, byteData)));
        if (!isSuccess) {
            if (listener != null) listener.onCallback(false);
        }
    }

    /**
     * A reply that fails to parse is passed to the listener as null. A parsed reply that flags
     * statistics also starts the statistics download from date 0.
     */
    private void handleTimeSync(AgentCallback.OnResponse<TimeSyncRsp> respListener, byte[] byteData) {
        TimeSyncRsp rsp;
        try {
            rsp = new TimeSyncRsp(byteData);
        } catch (Exception e) {
            e.printStackTrace();
            rsp = null;
        }
        if (respListener != null) {
            respListener.onCallback(rsp);
        }
        if (rsp != null) {
            if (rsp.isHasStatistics()) {
                logInfo("start sync Statistics data");
                syncStatistics(0);
            } else {
                logInfo("not Statistics data");
            }
        }
    }

    /**
     * Request-level failure during the connection time sync. Failures 1 to 3 retry through
     * syncTimeLoop, and the fourth fails the connection.
     */
    private void onSyncTimeResult(boolean isSuccess) {
        if (!isSuccess) {
            syncTimeCount++;
            if (syncTimeCount > 3) {
                failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_SYNC_TIME_FAIL);
            } else {
                syncTimeLoop();
            }
        }
    }

    /**
     * Each attempt sends a new syncTime whose two callbacks feed back into the shared
     * syncTimeCount.
     */
    private void syncTimeLoop() {
        logInfo("syncTimeCount:" + syncTimeCount);
        syncTime((isSuccess) -> {
            BleAgent.this.onSyncTimeResult(isSuccess);
        }, (rsp) -> {
            BleAgent.this.onTimeSyncRsp(rsp);
        });
    }

    /**
     * A parsed time reply completes the connection: the watchdog is cancelled and CONNECTED is
     * reported on the main thread. A null reply counts as a failure and retries, as in
     * onSyncTimeResult, with the fourth failure being fatal.
     */
    private void onTimeSyncRsp(TimeSyncRsp rsp) {
        if (rsp != null) {
            timeoutHandler.removeMessages(1);
        } else {
            syncTimeCount++;
            if (syncTimeCount > 3) {
                failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_SYNC_TIME_FAIL);
            } else {
                syncTimeLoop();
            }
            return;
        }
        if (serviceListener != null) {
            ThreadUtil.runOnMainThread(() -> notifyBtConnected());
        }
    }

    /**
     * Requests one batch of statistics under id 61. The boolean returned by sendData is only
     * logged, and the next batch is requested from onSyncStatisticsRsp.
     */
    private void syncStatistics(int date) {
        logInfo(date + " sendMsg syncStatistics:"
                + bleOperation.sendData(new int[]{61}
                , new SyncStatFileReq(date).toBytes()
                , (data, errorCode) -> onSyncStatisticsResult(date, data, errorCode)
                , byteData -> onSyncStatisticsRsp(date, byteData)));
    }

    /**
     * When the send is accepted, SyncStatHandler is told which serial number owns the incoming
     * statistics. An error code is only logged.
     */
    private void onSyncStatisticsResult(int date, byte[] data, int errorCode) {
        if (errorCode == 0) {
            SyncStatHandler.getInstance().setOwner(connectedDevice.getSerialNumber());
        } else {
            logWarning(date + " syncStatistics: " + Arrays.toString(data) + " errorCode: " + errorCode);
        }
    }

    /**
     * Each reply packet is passed to SyncStatHandler. A reason of 0 or more ends the transfer.
     * When index + 1 equals total (for example index 2 of total 3), the day is complete and the
     * next batch is requested with that reply's date, but only if the handler reported the upload
     * done. Pending responses for id 61 are removed before a new request.
     */
    private void onSyncStatisticsRsp(int date, byte[] byteData) {
        SyncStatFileRsp rsp;
        try {
            rsp = new SyncStatFileRsp(byteData);
        } catch (Exception e) {
            e.printStackTrace();
            rsp = null;
        }
        TntBleLog.d(TAG, date + " syncStatistics result: " + rsp);
        if (rsp != null) {
            boolean uploaded = SyncStatHandler.getInstance().onStatPacket(rsp);
            if (rsp.getReason() >= 0) {
                bleOperation.removeResponses(61);
                logWarning(rsp.getDate() + " syncStatistics Reason:" + rsp.getReason());
            } else if (rsp.getTotal() == rsp.getIndex() + 1) {
                // last part of this day's statistics has arrived
                bleOperation.removeResponses(61);
                if (uploaded) {
                    syncStatistics(rsp.getDate());
                } else {
                    logWarning(rsp.getDate() + " uploadStatistics Fail");
                }
            }
        }
    }

    /**
     * Compares the device's serial number, the ssn from the reply and the version name through
     * DeviceAuth. With no device, the check counts as failed. A failure fails the connection, but
     * the method returns normally, so callers check DeviceAuth afterwards.
     */
    private void checkSerialNumber(String ssn) {
        logInfo("start checkSn");
        boolean checkSnResult = false;
        if (connectedDevice != null) {
            checkSnResult = DeviceAuth.getInstance().checkSn(appContext, connectedDevice.getSerialNumber(), ssn, connectedDevice.getVersionName());
        }
        if (!checkSnResult) {
            logWarning("checkSn result: Fail");
            failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_SN_NOT_MATCH);
        } else {
            logInfo("checkSn result: Pass");
        }
    }

    /**
     * Newer battery service devices read the battery first, and the reply leads into the time
     * sync. Older devices go straight to the time sync with its counter reset.
     */
    private void checkBatteryLevel() {
        logInfo("getBatLevelCount:" + batteryRetryCount);
        if (isNewBatteryService()) {
            getBattStatus((isSuccess) -> {
                BleAgent.this.onBatteryNotifyResult(isSuccess);
            }, (rsp -> {
                BleAgent.this.onBattStatusRsp(rsp);
            }));
        } else {
            logInfo("old battery service");
            syncTimeCount = 0;
            syncTimeLoop();
        }
    }

    /**
     * A parsed reply stores level and charging and starts the time sync. A null reply counts
     * toward the same limit as request failures: three retries, then failure.
     */
    private void onBattStatusRsp(BattStatusRsp rsp) {
        if (rsp != null) {
            batteryLevel = rsp.getLevel();
            charging = rsp.isCharging();
            syncTimeCount = 0;
            syncTimeLoop();
        } else {
            batteryRetryCount++;
            if (batteryRetryCount > 3) {
                logWarning("setBatteryLevelNotify:fail");
                failConnection(ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_CMD_SEND_FAIL);
            } else {
                checkBatteryLevel();
            }
        }
    }

    /**
     * Older handshake path: battery check and state refresh run only once DeviceAuth accepts the
     * serial number.
     */
    private void onGetSsnRsp(GetSsnRsp snrsp) {
        checkSerialNumber(snrsp.getSsn());

        if (DeviceAuth.getInstance().isSnAuthorized()) {
            batteryRetryCount = 0;
            checkBatteryLevel();
            getState(null, null);
        }
    }

    /**
     * Arms the handshake watchdog only for a positive timeout on a device whose bind info is 0.
     * Otherwise any watchdog already pending stays. It replaces the pending message and tells the
     * listener, on a new thread, how long it will wait.
     */
    private void scheduleHandshakeTimeout(long timeout) {
        if (timeout > 0 && connectedDevice.getBindInfo() == 0) {
            logWarning("HandShakeReq:handshakeTimeout-changeTo " + timeout);
            timeoutHandler.removeMessages(1);
            if (serviceListener != null) {
                ThreadUtil.runOnNewThread(() -> BleAgent.this.notifyHandshakeWait(timeout), "handshakeWaitSure");
            }
            timeoutHandler.sendEmptyMessageDelayed(1, timeout);
        }
    }

    /**
     * Listener exceptions are logged with the timeout value and are not rethrown.
     */
    private void notifyHandshakeWait(long timeout) {
        try {
            serviceListener.handshakeWaitSure(getSerialNumber(), timeout);
        } catch (Exception e) {
            logWarning(e, "handshakeTimeoutChangeTo-" + timeout);
        }
    }

    /**
     * Agent Call: Reset password
     */
    @Override
    public void resetPassword(AgentCallback.OnRequest listener, AgentCallback.OnResponse<ResetPasswordRsp> respListener) {
        // Command id 7. A reply that fails to parse reaches the listener as null.
        boolean isSuccess = bleOperation.sendData(new int[]{7}
                , new ResetPasswordReq().toBytes()
                , (data, errorCode) -> {
                    if (listener != null) listener.onCallback(errorCode == 0);
                }
                , byteData -> {
                    ResetPasswordRsp rsp = null;
                    try {
                        rsp = new ResetPasswordRsp(byteData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (respListener != null) {
                        respListener.onCallback(rsp);
                    }
                });
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    @Override
    public void restoreFactorySettings(AgentCallback.OnRequest listener) {
        // Uses command id -1 and registers no reply handler, so only the request listener is
        // called.
        boolean isSuccess = bleOperation.sendData(new int[]{-1}
                , new RestoreFactoryReq().toBytes()
                , (data, errorCode) -> {
                    if (listener != null) listener.onCallback(errorCode == 0);
                    // After the device accepts the request, the link is dropped from this side.
                    if( errorCode == 0) bleOperation.disconnect();
                }, null);
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    /**
     * Agent Call: Unbind device
     */
    @Override
    public void depair(AgentCallback.OnRequest listener, AgentCallback.OnResponse<DepairRsp> respListener) {
        // The plain depair passes keepBind false.
        depair(false, listener, respListener);
    }

    @Override
    public void depair(boolean keepBind, AgentCallback.OnRequest listener, AgentCallback.OnResponse<DepairRsp> respListener) {
        // Command id 5. The keepBind flag is encoded into DepairReq, and the reply is handled by
        // handleDepairRsp.
        boolean isSuccess = bleOperation.sendData(new int[]{5}
                , new DepairReq(keepBind).toBytes()
                , ((data, errorCode) -> {
                    if (listener != null) listener.onCallback(errorCode == 0);
                })
                , (byteData -> handleDepairRsp(respListener, byteData)));
        if (!isSuccess) {
            if (listener != null) listener.onCallback(false);
        }
    }

    private void handleDepairRsp(AgentCallback.OnResponse<DepairRsp> respListener, byte[] byteData) {
        // The raw reply is logged in hex before parsing. A parse failure reaches the listener as
        // null.
        logInfo("depair.data:" + ByteUtil.bytesToHex(byteData));
        DepairRsp rsp = null;
        try {
            rsp = new DepairRsp(byteData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (respListener != null) {
            respListener.onCallback(rsp);
        }
    }

    /**
     * Agent Call: getState
     */
    @Override
    public void getState(AgentCallback.OnRequest listener, AgentCallback.OnResponse<GetStateRsp> respListener) {
        // Command id 3. It is also called internally with null callbacks after authorization, only
        // to refresh the cached flags.
        boolean isSuccess = bleOperation.sendData(new int[]{3}
                , new GetStateReq().toBytes()
                , ((data, errorCode) -> { if (listener != null) listener.onCallback(errorCode == 0);})
                , ((byteData) -> handleGetStateRsp(respListener, byteData)));
        if (!isSuccess) {
            if (listener != null) listener.onCallback(false);
        }
    }

    /**
     * usbState and recording are updated only from a parsed reply. recording is true only when the
     * state code equals 4099.
     */
    private void handleGetStateRsp(AgentCallback.OnResponse<GetStateRsp> respListener, byte[] byteData) {
        GetStateRsp grsp = null;
        try {
            grsp = new GetStateRsp(byteData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (grsp != null) {
            usbState = grsp.isUsbState();
            recording = grsp.getStateCode() == 4099;
        }

        if (respListener != null) {
            respListener.onCallback(grsp);
        } else {
            // A null response listener means the internal call made after handshake, so the result
            // is just logged.
            logInfo("getState after bind");
        }
    }

    @Override
    public void getStorage(AgentCallback.OnRequest listener,
                                              AgentCallback.OnResponse<StorageRsp> respListener) {
        // Command id 6. It follows the same parse-or-null pattern as the other single-reply
        // requests.
        boolean isSuccess = bleOperation.sendData(new int[]{6}
                , new StorageReq().toBytes()
                , (data, errorCode) -> { if (listener != null) listener.onCallback(errorCode == 0); }
                , byteData -> {
                    StorageRsp rsp = null;
                    try {
                        rsp = new StorageRsp(byteData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (respListener != null) {
                        respListener.onCallback(rsp);
                    }
                });
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    @Override
    public boolean updateRssi() {
        // Delegates to BleOperation's RSSI read and returns its result.
        return bleOperation.readRemoteRssi();
    }

    @Override
    public int getSendFailMaxCount() {
        return bleOperation.getMaxSendFail();
    }

    @Override
    public void setSendFailMaxCount(int maxSendFail) {
        // Sets BleOperation's send-failure limit, which getSendFailMaxCount reads back.
        bleOperation.setMaxSendFail(maxSendFail);
    }

    /**
     * request bluetooth mtu
     *
     */
    @Override
    public boolean setMtu(int mtu) {
        return bleOperation.requestMtu(mtu);
    }

    /**
     * 使能 bluetooth 高通道
     * <p>
     */
    @Override
    public void setPriorityHigh() {
        bleOperation.requestHighPriority();
    }

    /**
     * disEnable bluetooth high
     */
    @Override
    public void setPriorityLow() {
        bleOperation.requestLowPowerConnection();
    }

    /**
     * add ble filter
     *
     * @param scanFilter Filter Condition
     * @return Successfully added
     */
    @Override
    public boolean addScanFilter(ScanFilter scanFilter) {
        return bleOperation.addScanFilter(scanFilter);
    }

    /**
     * Remove Bluetooth filter
     *
     * @param scanFilter Filter
     * @return By successful removal, false indicates failure
     */
    @Override
    public boolean removeScanFilter(ScanFilter scanFilter) {
        return bleOperation.removeScanFilter(scanFilter);
    }

    /**
     * remove bluetooth filter
     */
    @Override
    public void clearScanFilter() {
        bleOperation.clearScanFilters();
    }

    @Override
    public void setAppKey(String appKey) {
        // The new key takes effect at the next customer check in validateCustomer.
        this.appKey = appKey;
    }

    @Override
    public void bleRateTest(AgentCallback.OnRequest listener, ISyncVoiceDataKeepOut onCallback) {
        // Uses 80 as the default rate-test type.
        bleRateTest(80, listener, onCallback);
    }

    @Override
    public void bleRateTest(int type, AgentCallback.OnRequest listener, ISyncVoiceDataKeepOut onCallback) {
        // Command id 101. Unlike the other requests, the sendData result is not checked, so the
        // listener hears only from the request callback.
        bleOperation.sendData(new int[]{101}
                , new BleRateTestReq(type).toBytes()
                , (data, errorCode) -> {
                    boolean isTestOk = errorCode == 0;
                    // a second successful request of the same type ends the test
                    if (isTestOk && type == BleAgent.this.lastRateTestType) {
                        // For example, bleRateTest(80) succeeding twice: the first success stores
                        // 80, and the second matches, resets the field to 0 and removes id 101
                        // responses.
                        BleAgent.this.lastRateTestType = 0;
                        bleOperation.removeResponses(101);
                    } else {
                        BleAgent.this.lastRateTestType = type;
                    }
                    if (listener != null) {
                        listener.onCallback(isTestOk);
                    }
                }
                , (byteData) -> {
                    if (onCallback == null) {
                        return;
                    }
                    // Only frames whose value at offset 0 is 4 carry test audio. A timestamp and a
                    // length are read starting at offset 1, and the payload is copied from offset
                    // 2.
                    if (TntBleCommUtils.getInstance().readInt(byteData, 0) == 4) {
                        long t = TntBleCommUtils.getInstance().readLong(byteData, 1);
                        int len = TntBleCommUtils.getInstance().readInt(byteData, 1);
                        // The length is clamped to fit the frame. For a 100-byte frame that claims
                        // 200 bytes, len becomes 98, so the copy from offset 2 stays within
                        // bounds.
                        if (len + 2 > byteData.length) {
                            len = byteData.length - 2;
                        }
                        byte[] realData = new byte[len];
                        System.arraycopy(byteData, 2, realData, 0, realData.length);
                        onCallback.receiveVoiceData(realData, t);
                    }
                });
    }

    /**
     * Get ble connect recording files
     *
     * @param diff_ts     filter_mask greater than diff_ts tm_ts
     * @param listener    AgentCallback.OnRequest
     * @param respListener AgentCallback.OnResponse<GetRecSessionsRsp>
     */
    @Override
    public void getRecSessions(long diff_ts,
                                                  AgentCallback.OnRequest listener,
                                                  AgentCallback.OnResponse<GetRecSessionsRsp> respListener) {
        // Delegates with filterMask false.
        getRecSessions(diff_ts, false, listener, respListener);
    }

    @Override
    public void getRecSessions(long diff_ts,
                                                  boolean filterMask,
                                                  AgentCallback.OnRequest listener,
                                                  AgentCallback.OnResponse<GetRecSessionsRsp> respListener) {
        // The FileListCache from getInstance is reset with diff_ts and the port version before
        // sending, and its last update time is sent in the request under id 26.
        FileListCache cache = FileListCache.getInstance();
        cache.reset(diff_ts, portVersion);
        boolean isSuccess = bleOperation.sendData(new int[]{26}
                , new GetRecSessionsReq(cache.getLastUpdateTime(), diff_ts, filterMask).toBytes()
                , ((data, errorCode) -> { if (listener != null) listener.onCallback(errorCode == 0); })
                , (byteData) -> handleRecSessionsRsp(cache, respListener, byteData));
        if (!isSuccess) {
            if (listener != null) listener.onCallback(false);
        }
    }

    /**
     * Session lists arrive as several packets that the cache accumulates. A parse error removes id
     * 26 responses and reports null. Once the cache reports complete, the responses are removed
     * and the combined result is delivered once. Without a listener, packets are still fed to the
     * cache.
     */
    private void handleRecSessionsRsp(FileListCache cache,
                                      AgentCallback.OnResponse<GetRecSessionsRsp> respListener,
                                      byte[] byteData) {
        try {
            cache.updateRecSessions(byteData);
        } catch (Exception e) {
            e.printStackTrace();
            bleOperation.removeResponses(26);
            if (respListener != null) {
                respListener.onCallback(null);
            }
            return;
        }
        if (respListener != null && cache.isRecSessionsComplete()) {
            bleOperation.removeResponses(26);
            respListener.onCallback(cache.getRecSessionsRsp());
        }
    }

    @Override
    public void setPrivacy(boolean listening_off,
                                              AgentCallback.OnRequest listener,
                                              AgentCallback.OnResponse<PrivacySetRsp> respListener) {
        // Command id 103. The listening_off flag is encoded by PrivacySetReq.
        boolean isSuccess = bleOperation.sendData(new int[]{103}
                , new PrivacySetReq(listening_off).toBytes()
                , (data, errorCode) -> { if (listener != null) listener.onCallback(errorCode == 0); }
                , byteData -> {
                    PrivacySetRsp rsp = null;
                    try {
                        rsp = new PrivacySetRsp(byteData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (respListener != null) {
                        respListener.onCallback(rsp);
                    }
                });
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    @Override
    public void getWebsocket(GetWebsocketReq.Type type,
                                                AgentCallback.OnRequest listener,
                                                AgentCallback.OnResponse<GetSetWebsocketRsp> respListener) {
        // Reads use command id 17, the same id that setWebsocket sends under.
        boolean isSuccess = bleOperation.sendData(new int[]{17}
                , new GetWebsocketReq(type).toBytes()
                , (data, errorCode) -> { if (listener != null) listener.onCallback(errorCode == 0); }
                , (byteData) -> {
                    GetSetWebsocketRsp rsp = null;
                    try {
                        rsp = new GetSetWebsocketRsp(byteData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (respListener != null) {
                        respListener.onCallback(rsp);
                    }
                });
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    @Override
    public void setWebsocket(GetWebsocketReq.Type type,
                                                String ackValue,
                                                AgentCallback.OnRequest listener,
                                                AgentCallback.OnResponse<GetSetWebsocketRsp> respListener) {
        // Writes one websocket field, chosen by type, with ackValue under id 17. The three setters
        // below are thin wrappers around it.
        boolean isSuccess = bleOperation.sendData(new int[]{17}
                , new SetWebsocketReq(type, ackValue).toBytes()
                , (data, errorCode) -> { if (listener != null) listener.onCallback(errorCode == 0); }
                , (byteData) -> {
                    GetSetWebsocketRsp rsp = null;
                    try {
                        rsp = new GetSetWebsocketRsp(byteData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (respListener != null) {
                        respListener.onCallback(rsp);
                    }
                });
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    @Override
    public void setWebsocketUrl(String url,
                                                   AgentCallback.OnRequest listener,
                                                   AgentCallback.OnResponse<GetSetWebsocketRsp> respListener) {
        // Sets the URL field.
        setWebsocket(GetWebsocketReq.Type.url, url, listener, respListener);
    }

    @Override
    public void setWebsocketDevToken(String devToken,
                                                        AgentCallback.OnRequest listener,
                                                        AgentCallback.OnResponse<GetSetWebsocketRsp> respListener) {
        // Sets the device token field.
        setWebsocket(GetWebsocketReq.Type.devToken, devToken, listener, respListener);
    }

    @Override
    public void setWebsocketSerToken(String ackToken,
                                                        AgentCallback.OnRequest listener,
                                                        AgentCallback.OnResponse<GetSetWebsocketRsp> respListener) {
        // Sets the server token field.
        setWebsocket(GetWebsocketReq.Type.serToken, ackToken, listener, respListener);
    }

    @Override
    public void testWebsocket(AgentCallback.OnRequest listener,
                                                 AgentCallback.OnResponse<TestWebsocketRsp> respListener) {
        // Command id 18. Reply parsing is left to a TestWebsocketHandler built with this agent and
        // the response listener.
        boolean isSuccess = bleOperation.sendData(new int[]{18}
                , new TestWebsocketReq().toBytes()
                , (data, errorCode) -> {
                    if (listener != null) listener.onCallback(errorCode == 0);
                }, new TestWebsocketHandler(this, respListener));
        if (!isSuccess) {
            if (listener != null) listener.onCallback(false);
        }
    }

    @Override
    public void recordPause(AgentCallback.OnRequest listener,
                                               AgentCallback.OnResponse<RecordPauseRsp> respListener) {
        // Without a session id, 0 is sent.
        recordPause(0L, listener, respListener);
    }

    @Override
    public void recordPause(long session_id,
                                               AgentCallback.OnRequest listener,
                                               AgentCallback.OnResponse<RecordPauseRsp> respListener) {
        boolean isSuccess = bleOperation.sendData(new int[]{21}
                , new RecordPauseReq(portVersion < 7 ? 0 : session_id).toBytes()
                , (data, errorCode) -> {
                    if (listener != null) listener.onCallback(errorCode == 0);
                }
                , byteData -> handleRecordPause(respListener, byteData));
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    /**
     * recording is cleared only when the reply parses. The reply's status is not examined.
     */
    private void handleRecordPause(AgentCallback.OnResponse<RecordPauseRsp> respListener, byte[] byteData) {
        RecordPauseRsp rsp = null;
        try {
            rsp = new RecordPauseRsp(byteData);
            recording = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (respListener != null) {
            respListener.onCallback(rsp);
        }
    }

    @Override
    public void recordResume(AgentCallback.OnRequest listener,
                                                AgentCallback.OnResponse<RecordResumeRsp> respListener) {
        // Without a session id, 0 is sent.
        recordResume(0L, listener, respListener);
    }

    @Override
    public void recordResume(long session_id,
                                                AgentCallback.OnRequest listener,
                                                AgentCallback.OnResponse<RecordResumeRsp> respListener) {
        boolean isSuccess = bleOperation.sendData(new int[]{22}
                , new RecordResumeReq(portVersion < 7 ? 0 : session_id).toBytes()
                , (data, errorCode) -> {
                    if (listener != null) listener.onCallback(errorCode == 0);
                }, byteData -> handleRecordResumeRsp(respListener, byteData));
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    /**
     * recording is set only when the reply parses, regardless of its content.
     */
    private void handleRecordResumeRsp(AgentCallback.OnResponse<RecordResumeRsp> respListener, byte[] byteData) {
        RecordResumeRsp rsp = null;
        try {
            rsp = new RecordResumeRsp(byteData);
            recording = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (respListener != null) {
            respListener.onCallback(rsp);
        }
    }

    @Override
    public void setRouterSsid(String ssid, String psk,
                                                 AgentCallback.OnRequest listener,
                                                 AgentCallback.OnResponse<SetRouterSsidRsp> respListener) {
        // Command id 14. The SSID and key are encoded by SetRouterSsidReq.
        boolean isSuccess = bleOperation.sendData(new int[]{14}
                , new SetRouterSsidReq(ssid, psk).toBytes()
                , (data, errorCode) -> {
                    if (listener != null) listener.onCallback(errorCode == 0);
                }
                , byteData -> {
                    SetRouterSsidRsp rsp = null;
                    try {
                        rsp = new SetRouterSsidRsp(byteData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (respListener != null) {
                        respListener.onCallback(rsp);
                    }
                });
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    @Override
    public void getRouterSsid(AgentCallback.OnRequest listener,
                                                 AgentCallback.OnResponse<GetRouterSsidRsp> respListener) {
        // Command id 15.
        boolean isSuccess = bleOperation.sendData(new int[]{15}
                , new GetRouterSsidReq().toBytes()
                , (data, errorCode) -> {
                    if (listener != null) listener.onCallback(errorCode == 0);
                }
                , byteData -> {
                    GetRouterSsidRsp rsp = null;
                    try {
                        rsp = new GetRouterSsidRsp(byteData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (respListener != null) {
                        respListener.onCallback(rsp);
                    }
                });
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    @Override
    public void openWiFi(AgentCallback.OnRequest listener,
                                            AgentCallback.OnResponse<OpenWiFiRsp> respListener) {
        // Command id 10. closeWiFi sends under the same id with a different request packet.
        boolean isSuccess = bleOperation.sendData(new int[]{10}
                , new OpenWiFiReq().toBytes()
                , (data, errorCode) -> {
                    if (listener != null) listener.onCallback(errorCode == 0);
                }
                , byteData -> {
                    OpenWiFiRsp rsp = null;
                    try {
                        rsp = new OpenWiFiRsp(byteData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (respListener != null) {
                        respListener.onCallback(rsp);
                    }
                });
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    @Override
    public void closeWiFi(AgentCallback.OnRequest listener,
                                             AgentCallback.OnResponse<CloseWiFiRsp> respListener) {
        // Command id 10, shared with openWiFi.
        boolean isSuccess = bleOperation.sendData(new int[]{10}
                , new CloseWiFiReq().toBytes()
                , (data, errorCode) -> {
                    if (listener != null) listener.onCallback(errorCode == 0);
                }
                , byteData -> {
                    CloseWiFiRsp rsp = null;
                    try {
                        rsp = new CloseWiFiRsp(byteData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (respListener != null) {
                        respListener.onCallback(rsp);
                    }
                });
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    @Override
    public void startRecord(int contentType,
                            AgentCallback.OnRequest listener,
                            AgentCallback.OnResponse<RecordStartRsp> respListener) {
        // Record option 1 with no voice listener, so no file sync follows the start.
        startRecordForEntryE(1, contentType, listener, respListener, null);
    }

    @Override
    public void startSyncRecord(int contentType,
                            AgentCallback.OnRequest listener,
                            AgentCallback.OnResponse<RecordStartRsp> respListener, ISyncVoiceDataKeepOut voiceListener) {
        // Record option 1 with a voice listener, so a successful start also begins syncing the new
        // session.
        startRecordForEntryE(1, contentType, listener, respListener, voiceListener);
    }

    @Override
    public void startImmediateRecord(int contentType,
                                     AgentCallback.OnRequest listener,
                                     AgentCallback.OnResponse<RecordStartRsp> respListener, ISyncVoiceDataKeepOut voiceListener) {
        // Record option 2 with a voice listener.
        startRecordForEntryE(2, contentType, listener, respListener, voiceListener);
    }

    private void startRecordForEntryE(int recOption,
                                               int contentType,
                                               AgentCallback.OnRequest listener,
                                               AgentCallback.OnResponse<RecordStartRsp> respListener,
                                               ISyncVoiceDataKeepOut voiceListener) {
        // Command id 20, carrying the record option and content type.
        boolean isSuccess = bleOperation.sendData(new int[]{20}
                , new RecordStartReq(recOption, contentType).toBytes()
                , (data, errorCode) -> {
                    if (listener != null) listener.onCallback(errorCode == 0);
                }
                , byteData -> onRecordStartRsp(respListener, voiceListener, listener, byteData));

        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    /**
     * recording is true only for status 0. With a voice listener and status 0, a file sync starts
     * at the reply's session and start offset with 0 samples. The same request listener is reused,
     * so it can be called once for the start and again for the sync.
     */
    private void onRecordStartRsp(AgentCallback.OnResponse<RecordStartRsp> respListener, ISyncVoiceDataKeepOut voiceListener, AgentCallback.OnRequest listener, byte[] byteData) {
        RecordStartRsp rsp = null;
        try {
            rsp = new RecordStartRsp(byteData);
            recording = rsp.getStatus() == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (respListener != null) {
            respListener.onCallback(rsp);
        }
        if (voiceListener != null && rsp != null && rsp.getStatus() == 0) {
            //begin sync
            syncFileStart(rsp.getSessionId(), rsp.getStart(), 0, (isSuccess) -> {
                if (listener != null) listener.onCallback(isSuccess);
            }, null, null, voiceListener);
        }
    }

    @Override
    public void stopRecord(AgentCallback.OnRequest listener,
                                              AgentCallback.OnResponse<RecordStopRsp> respListener) {
        // Stop with record option 1.
        stopRecordForEntryE(1, listener, respListener);
    }

    @Override
    public void stopImmediateRecord(AgentCallback.OnRequest listener,
                                                       AgentCallback.OnResponse<RecordStopRsp> respListener) {
        // Stop with record option 2, matching startImmediateRecord.
        stopRecordForEntryE(2, listener, respListener);
    }

    private void stopRecordForEntryE(int recOption,
                                              AgentCallback.OnRequest listener,
                                              AgentCallback.OnResponse<RecordStopRsp> respListener) {
        // Command id 23, carrying the record option.
        boolean isSuccess = bleOperation.sendData(new int[]{23}
                , new RecordStopReq(recOption).toBytes()
                , (data, errorCode) -> {
                    if (listener != null) listener.onCallback(errorCode == 0);
                }
                , byteData -> handleRecordStop(respListener, byteData));
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    /**
     * recording is cleared only when the reply parses.
     */
    private void handleRecordStop(AgentCallback.OnResponse<RecordStopRsp> respListener, byte[] byteData) {
        RecordStopRsp rsp = null;
        try {
            rsp = new RecordStopRsp(byteData);
            recording = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (respListener != null) {
            respListener.onCallback(rsp);
        }
    }

    /**
     * Get ble connected battery transaction
     *
     * @param listener AgentCallback.OnRequest
     * @param respListener AgentCallback.OnResponse<BattStatusRsp>
     */
    @Override
    public void getBattStatus(AgentCallback.OnRequest listener,
                                                 AgentCallback.OnResponse<BattStatusRsp> respListener) {
        // Command id 9. During connection, checkBatteryLevel calls this with callbacks that drive
        // the retry count.
        boolean isSuccess = bleOperation.sendData(new int[]{9}
                , new BattStatusReq().toBytes()
                , (data, errorCode) -> {
                    if (listener != null) listener.onCallback(errorCode == 0);
                }
                , byteData -> {
                    BattStatusRsp rsp = null;
                    try {
                        rsp = new BattStatusRsp(byteData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (respListener != null) {
                        respListener.onCallback(rsp);
                    }
                });
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    /**
     * Obtain the transfer certificate number of the ble voice file
     *
     * @param listener AgentCallback.OnRequest
     * @param respListener AgentCallback.OnResponse<GetSsnRsp>
     */
    @Override
    public void getSsn(AgentCallback.OnRequest listener,
                                          AgentCallback.OnResponse<GetSsnRsp> respListener) {
        // Command id 2. A reply that fails to parse is passed on as null.
        boolean isSuccess = bleOperation.sendData(new int[]{2}
                , new GetSsnReq().toBytes()
                , (data, errorCode) -> { if (listener != null) listener.onCallback(errorCode == 0); }
                , byteData -> {
                    GetSsnRsp rsp = null;
                    try {
                        rsp = new GetSsnRsp(byteData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (respListener != null) {
                        respListener.onCallback(rsp);
                    }
                });
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    /**
     * Start ble transaction audio files
     *
     * @param c_session_id Ble audio file ID
     * @param offset Get recording files from the location of the parameter offset
     * @param samples 获取的文件采样点的大小
     * @param onCallback Audio file data callback
     * @param respListener AgentCallback.OnResponse<SyncFileHeadRsp>
     * @param stopListener AgentCallback.OnResponse<SyncFileTailRsp>
     */
    @Override
    public void syncFileStart(long c_session_id,
                                                 long offset,
                                                 long samples,
                                                 AgentCallback.OnRequest listener,
                                                 AgentCallback.OnResponse<SyncFileHeadRsp> respListener,
                                                 AgentCallback.OnResponse<SyncFileTailRsp> stopListener,
                                                 ISyncVoiceDataKeepOut onCallback) {
        // Public entry: the first attempt is not a retry, so a failed send reports false to the
        // listener.
        startFileSync(c_session_id, offset, samples, false, listener, respListener,  stopListener, onCallback);
    }

    private void startFileSync(long c_session_id, long offset, long samples, boolean isRetry, AgentCallback.OnRequest listener, AgentCallback.OnResponse<SyncFileHeadRsp> respListener, AgentCallback.OnResponse<SyncFileTailRsp> stopListener, ISyncVoiceDataKeepOut onCallback) {
        // Without a voice-data callback, nothing is sent and no listener is called.
        if (onCallback == null) {
            return;
        }
        // Gives this device's link high priority and lowers every other agent's link. Each agent's
        // current MAC is compared with this device's, so connectedDevice must be set.
        for (IBleAgent iBleAgent : TntAgent.getInstant().getBleAgentArr()) {
            if (iBleAgent.getCurrentConnectedBleMac().equals(this.connectedDevice.getMacAddress())) {
                iBleAgent.setPriorityHigh();
            } else {
                iBleAgent.setPriorityLow();
            }
        }
        this.syncFileActive = false;
        // Registers reply ids 28 and 29. The request callback (VoiceDataCallback) and the reply
        // handler (SyncFileHandler) both capture every argument, so they can restart the sync with
        // the same parameters.
        boolean isSuccess = bleOperation.sendData(new int[]{28, 29}
                , new SyncFileStartReq(c_session_id, offset, samples).toBytes()
                , new VoiceDataCallback(this, isRetry, c_session_id, offset, samples, listener, respListener, stopListener, onCallback)
                , new SyncFileHandler(this, offset, isRetry, c_session_id, samples, listener, respListener, stopListener, onCallback));
        if (!isSuccess) {
            // A failed send on a retry is silent. Only the first attempt reports false to the
            // listener.
            if (isRetry) {
                return;
            }
            if (listener != null) listener.onCallback(false);
        }
    }

    private void onSyncFileResult(boolean isRetry, long c_session_id, long offset, long samples, AgentCallback.OnRequest listener, AgentCallback.OnResponse<SyncFileHeadRsp> respListener, AgentCallback.OnResponse<SyncFileTailRsp> stopListener, ISyncVoiceDataKeepOut onCallback, byte[] byteData, int error) {
        logInfo( "onCallback errorCode:" + error);
        // Only an error on a retried attempt counts. For example, starting from 0, failed retries
        // move the counter to 1 and 2 with restarts, and the third makes it 3 and reports false.
        // An error on a first attempt resets the counter and reports false directly.
        if (error != 0 && isRetry) {
            syncFileRetry++;
            if (syncFileRetry < 3) {
                startFileSync(c_session_id, offset, samples, true, listener, respListener,  stopListener, onCallback);
                return;
            }
        } else {
            syncFileRetry = 0;
        }
        if (listener != null) listener.onCallback(error == 0);
    }


    @Override
    public void syncFileDel(long session_id,
                                               AgentCallback.OnRequest listener,
                                               AgentCallback.OnResponse<SyncRecFileDelRsp> respListener) {
        // Command id 31. The reply is parsed with the current port version.
        boolean isSuccess = bleOperation.sendData(new int[]{31}
                , new SyncRecFileDelReq(session_id).toBytes()
                , (data, errorCode) -> {  if (listener != null) listener.onCallback(errorCode == 0);}
                , byteData -> handleSyncFileDelRsp(respListener, byteData));
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    private void handleSyncFileDelRsp(AgentCallback.OnResponse<SyncRecFileDelRsp> respListener, byte[] byteData) {
        SyncRecFileDelRsp rsp = null;
        try {
            rsp = new SyncRecFileDelRsp(byteData, portVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (respListener != null) {
            respListener.onCallback(rsp);
        }
    }

    /**
     * stop sync ble recording file
     *
     * @param listener AgentCallback.OnRequest
     * @param respListener AgentCallback.OnResponse<SyncRecFileStopRsp>
     */
    @Override
    public void syncFileStop(AgentCallback.OnRequest listener,
                                                AgentCallback.OnResponse<SyncRecFileStopRsp> respListener) {
        // The flag is cleared before sending, whatever the outcome of the request. Command id 30.
        syncFileActive = false;
        boolean isSuccess = bleOperation.sendData(new int[]{30}
                , new SyncRecFileStopReq().toBytes()
                , ((data, errorCode) -> { if (listener != null) listener.onCallback(errorCode == 0);})
                , byteData -> {
                    SyncRecFileStopRsp rsp = null;
                    try {
                        rsp = new SyncRecFileStopRsp(byteData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (respListener != null) {
                        respListener.onCallback(rsp);
                    }
                });
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    @Override
    public void syncEyeData(AgentCallback.OnRequest listener,
                                               AgentCallback.OnResponse<SyncEyeDataRsp> respListener) {
        // The EyeDataSync from getInstance is started with the port version, and its start time
        // goes into the request under id 11.
        EyeDataSync eyeDataSync = EyeDataSync.getInstance();
        eyeDataSync.start(portVersion);
        boolean isSuccess = bleOperation.sendData(new int[]{11}
                , new SyncEyeDataReq(eyeDataSync.getStartTime()).toBytes()
                , (data, errorCode) -> { if (listener != null) listener.onCallback(errorCode == 0);}
                , byteData -> handleEyeDataRsp(eyeDataSync, respListener, byteData));
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    /**
     * Multi-packet reply. A parse error removes id 11 responses and reports null. When the sync
     * reports complete, responses are removed and the combined result is delivered.
     */
    private void handleEyeDataRsp(EyeDataSync eyeDataSync,
                                  AgentCallback.OnResponse<SyncEyeDataRsp> respListener,
                                  byte[] byteData) {
        try {
            eyeDataSync.receive(byteData);
        } catch (Exception e) {
            e.printStackTrace();
            bleOperation.removeResponses(11);
            if (respListener != null) {
                respListener.onCallback(null);
            }
            return;
        }
        if (respListener != null && eyeDataSync.isComplete()) {
            bleOperation.removeResponses(11);
            respListener.onCallback(eyeDataSync.getResponse());
        }
    }

    @Override
    public void clearEyeData(AgentCallback.OnRequest listener,
                                                AgentCallback.OnResponse<ClearEyeDataRsp> respListener) {
        // Command id 12.
        boolean isSuccess = bleOperation.sendData(new int[]{12}
                , new ClearEyeDataReq().toBytes()
                , (data, errorCode) -> { if (listener != null) listener.onCallback(errorCode == 0);}
                , byteData -> {
                    ClearEyeDataRsp rsp = null;
                    try {
                        rsp = new ClearEyeDataRsp(byteData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (respListener != null) {
                        respListener.onCallback(rsp);
                    }
                });
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    @Override
    public void clearRecordFile(AgentCallback.OnRequest listener,
                                                   AgentCallback.OnResponse<ClearRecordFileRsp> respListener) {
        // Command id 104.
        boolean isSuccess = bleOperation.sendData(new int[]{104}
                , new ClearRecordFileReq().toBytes()
                , (data, errorCode) -> {if (listener != null) listener.onCallback(errorCode == 0);}
                , byteData -> {
                    ClearRecordFileRsp rsp = null;
                    try {
                        rsp = new ClearRecordFileRsp(byteData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (respListener != null) {
                        respListener.onCallback(rsp);
                    }
                });
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    @Override
    public void appFotaPush(String taskId, String path, String fotaResFileSubPath, AgentCallback.BleAgentOtaPushListener listener) {
        // Firmware push runs through the OtaPushHelper from getInstance, not sendData. The send
        // delay is enabled only when the device's project code is 501. With no device, the
        // helper's previous setting is kept.
        OtaPushHelper otaPushHelper = OtaPushHelper.getInstance();
        if (connectedDevice != null) {
            otaPushHelper.setSendDelayEnabled(connectedDevice.getProjectCode() == 501);
        }
        otaPushHelper.startPush(taskId, path, fotaResFileSubPath, listener);
    }

    @Override
    public void interruptFotaPush() {
        // Cancels the push running in OtaPushHelper.
        OtaPushHelper.getInstance().cancel();
    }

    @Override
    public Boolean isFotaPushing() {
        return OtaPushHelper.getInstance().isRunning();
    }

    private void logInfo(String msg) {
        TntBleLog.i(TAG, msg);
    }

    private void logError(Exception e) {
        TntBleLog.e(TAG, e);
    }


    private void logWarning(String message) {
        TntBleLog.w(TAG, message);
    }

    private void logWarning(Exception exception, String message) {
        TntBleLog.w(TAG, exception, message);
    }

    /**
     * Converts the SettingType enum to its code and goes through the public commonSettings.
     */
    private void sendCommonSetting(CommonSettings.ActionType actionType,
                                   CommonSettings.SettingType settingType,
                                   long value_1, long value_2,
                                   AgentCallback.OnRequest listener,
                                   AgentCallback.OnResponse<CommonSettingsRsp> respListener) {
        commonSettings(actionType, settingType.getCode(), value_1, value_2, listener, respListener);
    }

    @Override
    public void setLanguage(long language,
                                               AgentCallback.OnRequest listener,
                                               AgentCallback.OnResponse<CommonSettingsRsp> respListener) {
        // Writes the language in value_1. value_2 is 0 for every single-value setting.
        sendCommonSetting(ActionType.SETTING, SettingType.LANGUAGE, language, 0, listener, respListener);
    }

    @Override
    public void getLanguage(AgentCallback.OnRequest listener, AgentCallback.OnResponse<CommonSettingsRsp> respListener) {
        // Reads send 0 for both values.
        sendCommonSetting(ActionType.READ, SettingType.LANGUAGE, 0, 0, listener, respListener);
    }

    @Override
    public void setUserId(long userId,
                                             AgentCallback.OnRequest listener,
                                             AgentCallback.OnResponse<CommonSettingsRsp> respListener) {
        sendCommonSetting(ActionType.SETTING, SettingType.USER_ID, userId, 0, listener, respListener);
    }

    @Override
    public void getUserId(AgentCallback.OnRequest listener, AgentCallback.OnResponse<CommonSettingsRsp> respListener) {
        sendCommonSetting(ActionType.READ, SettingType.USER_ID, 0, 0, listener, respListener);
    }

    @Override
    public void setRechargeDuration(long minutes,
                                                       AgentCallback.OnRequest listener,
                                                       AgentCallback.OnResponse<CommonSettingsRsp> respListener) {
        sendCommonSetting(ActionType.SETTING, SettingType.RECHARGE_DURATION, minutes, 0, listener, respListener);
    }

    @Override
    public void getRechargeDuration(AgentCallback.OnRequest listener,
                                                       AgentCallback.OnResponse<CommonSettingsRsp> respListener) {
        sendCommonSetting(ActionType.READ, SettingType.RECHARGE_DURATION, 0, 0, listener, respListener);
    }

    @Override
    public void setOverdrawDuration(long minutes,
                                                       AgentCallback.OnRequest listener,
                                                       AgentCallback.OnResponse<CommonSettingsRsp> respListener) {
        sendCommonSetting(ActionType.SETTING, SettingType.OVERDRAW_DURATION, minutes, 0, listener, respListener);
    }

    @Override
    public void getOverdrawDuration(AgentCallback.OnRequest listener,
                                                       AgentCallback.OnResponse<CommonSettingsRsp> respListener) {
        sendCommonSetting(ActionType.READ, SettingType.OVERDRAW_DURATION, 0, 0, listener, respListener);
    }

    @Override
    public void setBackLightTime(long minutes,
                                                     AgentCallback.OnRequest listener,
                                                     AgentCallback.OnResponse<CommonSettingsRsp> respListener) {
        sendCommonSetting(ActionType.SETTING, SettingType.BACK_LIGHT_TIME, minutes, 0, listener, respListener);
    }

    @Override
    public void getBackLightTime(AgentCallback.OnRequest listener,
                                                     AgentCallback.OnResponse<CommonSettingsRsp> respListener) {
        sendCommonSetting(ActionType.READ, SettingType.BACK_LIGHT_TIME, 0, 0, listener, respListener);
    }

    @Override
    public void setBackLightBrightness(long minutes,
                                                            AgentCallback.OnRequest listener,
                                                            AgentCallback.OnResponse<CommonSettingsRsp> respListener) {
        sendCommonSetting(ActionType.SETTING, SettingType.BACK_LIGHT_BRIGHTNESS, minutes, 0, listener, respListener);
    }

    @Override
    public void getBackLightBrightness(AgentCallback.OnRequest listener,
                                                        AgentCallback.OnResponse<CommonSettingsRsp> respListener) {
        sendCommonSetting(ActionType.READ, SettingType.BACK_LIGHT_BRIGHTNESS, 0, 0, listener, respListener);
    }

    @Override
    public void setAutoDeleteRecordFile(long hours,
                                                           AgentCallback.OnRequest listener,
                                                           AgentCallback.OnResponse<CommonSettingsRsp> respListener) {
        sendCommonSetting(ActionType.SETTING, SettingType.AUTO_DELETE_RECORD_FILE, hours, 0, listener, respListener);
    }

    @Override
    public void getAutoDeleteRecordFile(AgentCallback.OnRequest listener,
                                                           AgentCallback.OnResponse<CommonSettingsRsp> respListener) {
        sendCommonSetting(ActionType.READ, SettingType.AUTO_DELETE_RECORD_FILE, 0, 0, listener, respListener);
    }

    @Override
    public void setDegree(int left, int right,
                                             AgentCallback.OnRequest listener,
                                             AgentCallback.OnResponse<CommonSettingsRsp> respListener) {
        // DEGREE is the only setting here that uses both values: left in value_1 and right in
        // value_2.
        sendCommonSetting(ActionType.SETTING, SettingType.DEGREE, left, right, listener, respListener);
    }

    @Override
    public void getDegree(AgentCallback.OnRequest listener, AgentCallback.OnResponse<CommonSettingsRsp> respListener) {
        sendCommonSetting(ActionType.READ, SettingType.DEGREE, 0, 0, listener, respListener);
    }

    @Override
    public void commonSettings(ActionType actionType, int settingType, long value1, long value2,
                                              AgentCallback.OnRequest listener, AgentCallback.OnResponse<CommonSettingsRsp> respListener) {
        // Every common setting, read or write, uses command id 8 and returns a CommonSettingsRsp,
        // or null if parsing fails.
        boolean isSuccess = bleOperation.sendData(new int[]{8}
                , new CommonSettingsReq(actionType, settingType, value1, value2).toBytes()
                , (data, errorCode) -> {if (listener != null) listener.onCallback(errorCode == 0);}
                , byteData -> {
                    CommonSettingsRsp rsp = null;
                    try {
                        rsp = new CommonSettingsRsp(byteData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (respListener != null) {
                        respListener.onCallback(rsp);
                    }
                });
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    @Override
    public void getLedStatus(AgentCallback.OnRequest listener,
                                                AgentCallback.OnResponse<GetLedStatusRsp> respListener) {
        // Command id 33.
        boolean isSuccess = bleOperation.sendData(new int[]{33}
                , new GetLedStatusReq().toBytes()
                , (data, errorCode) -> {if (listener != null) listener.onCallback(errorCode == 0);}
                , byteData -> {
                    GetLedStatusRsp rsp = null;
                    try {
                        rsp = new GetLedStatusRsp(byteData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (respListener != null) {
                        respListener.onCallback(rsp);
                    }
                });
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    @Override
    public void setLedStatus(boolean ledOn, AgentCallback.OnRequest listener,
                                                AgentCallback.OnResponse<SetLedStatusRsp> respListener) {
        // Command id 34, carrying the ledOn flag.
        boolean isSuccess = bleOperation.sendData(new int[]{34}
                , new SetLedStatusReq(ledOn).toBytes()
                , (data, errorCode) -> {if (listener != null) listener.onCallback(errorCode == 0);}
                , byteData -> {
                    SetLedStatusRsp rsp = null;
                    try {
                        rsp = new SetLedStatusRsp(byteData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (respListener != null) {
                        respListener.onCallback(rsp);
                    }
                });
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    @Override
    public void getRecMarkings(long sessionId, AgentCallback.OnRequest listener, AgentCallback.OnResponse<GetRecMarkingRsp> respListener) {
        // The RecMarkingSync from getInstance is started with the session id and port version
        // before sending under id 35.
        RecMarkingSync recMarkingSync = RecMarkingSync.getInstance();
        recMarkingSync.start(sessionId, portVersion);
        boolean isSuccess = bleOperation.sendData(new int[]{35}
                , new GetRecMarkingReq(sessionId).toBytes()
                , (data, errorCode) -> {
                    if (listener != null) listener.onCallback(errorCode == 0);
                }
                , (byteData) -> handleRecMarkingsRsp(recMarkingSync, respListener, byteData));
        if (!isSuccess && listener != null) listener.onCallback(false);
    }

    /**
     * Multi-packet reply with the same pattern as session lists and eye data: a parse error
     * removes id 35 responses and reports null, and completion removes them and delivers the
     * combined response once.
     */
    private void handleRecMarkingsRsp(RecMarkingSync recMarkingSync,
                                      AgentCallback.OnResponse<GetRecMarkingRsp> respListener,
                                      byte[] byteData) {
        try {
            recMarkingSync.receive(byteData);
        } catch (Exception e) {
            e.printStackTrace();
            bleOperation.removeResponses(35);
            if (respListener != null) {
                respListener.onCallback(null);
            }
            return;
        }
        if (respListener != null && recMarkingSync.isComplete()) {
            bleOperation.removeResponses(35);
            respListener.onCallback(recMarkingSync.getResponse());
        }
    }


    /**
     * Clears runtime flags, battery data and credentials, and resets BleOperation.
     * connectedDevice, capability fields, recording and the retry counters are not cleared here.
     */
    private void resetConnectionState() {
        batteryLevel = -1;
        charging = false;
        btReady = false;
        handshakeDone = false;
        bindToken = null;
        authKey = null;
        authSecret = null;
        usbState = false;
        bleOperation.reset();
    }

    /**
     * Listener exceptions are logged with the failure reason and are not rethrown.
     */
    private void notifyConnectFail(ConnectBleFailed reason) {
        try {
            serviceListener.bleConnectFail(getSerialNumber(), reason);
        } catch (Exception e) {
            logWarning(e, "bleConnectFail-" + reason);
        }
    }

    /**
     * Central failure path; the watchdog is cancelled first. With the link up, handshake ready and
     * serial authorized, the link is kept and no failure is reported. With the link up otherwise,
     * a depair is sent if the handshake finished but the serial was rejected, else the link is
     * dropped. With the link down, state is reset at once.
     */
    private void failConnection(@NonNull ConnectBleFailed reason) {
        timeoutHandler.removeMessages(1);
        logWarning("bleConnectFail-" + reason);
        boolean dealThen = false;
        if (bleOperation.isConnected()) {
            if (btReady && DeviceAuth.getInstance().isSnAuthorized()) {
                dealThen = true;
            } else {
                // Marks on BleOperation that the coming disconnect is caused by a connection
                // failure.
                bleOperation.connectFailUseDisconnect = true;
                if (handshakeDone && !DeviceAuth.getInstance().isSnAuthorized()) {
                    depair(null, null);
                } else {
                    bleOperation.disconnect();
                }
            }
        } else {
            resetConnectionState();
        }

        // The failure is reported on the main thread, except in the kept-link case.
        if (serviceListener != null && !dealThen) {
            ThreadUtil.runOnMainThread(
                    () -> notifyConnectFail(reason));
        }
    }

    /**
     * Static accessors give other classes read and write access to this agent's fields without
     * changing their visibility.
     */
    public static BleAgentListener getServiceListener(BleAgent a) { return a.serviceListener; }
    public static Handler getTimeoutHandler(BleAgent a) { return a.timeoutHandler; }
    public static BleOperation getOperation(BleAgent a) { return a.bleOperation; }
    public static BleDevice getDevice(BleAgent a) { return a.connectedDevice; }
    public static int getPortVersion(BleAgent a) { return a.portVersion; }
    public static int getBattery(BleAgent a) { return a.batteryLevel; }
    public static void setBatteryLevel(BleAgent a, int level) { a.batteryLevel = level; }
    public static boolean isChargingState(BleAgent a) { return a.charging; }
    public static void setCharging(BleAgent a, boolean charging) { a.charging = charging; }
    public static void setUsbState(BleAgent a, boolean usbState) { a.usbState = usbState; }
    public static void setRecording(BleAgent a, boolean recording) { a.recording = recording; }
    public static boolean isBtReady(BleAgent a) { return a.btReady; }
    public static boolean isDisconnecting(BleAgent a) { return a.disconnecting; }
    public static boolean isSyncFileActive(BleAgent a) { return a.syncFileActive; }
    public static void setSyncFileActive(BleAgent a, boolean active) { a.syncFileActive = active; }
    /**
     * These wrappers expose private connection steps, such as reset, enabling notify, handshake
     * one and failure reporting, to other classes.
     */
    public static void resetState(BleAgent a) { a.resetConnectionState(); }
    public static void setupNotifyOf(BleAgent a) { a.enableDeviceNotify(); }
    public static void startHandshake(BleAgent a) { a.sendHandshakeOne(); }
    public static void failConnectionOf(BleAgent a, ConnectBleFailed reason) { a.failConnection(reason); }
    public static void logMessage(BleAgent a, String message) { a.logInfo(message); }
    public static void reportWarning(BleAgent a, String message) { a.logWarning(message); }

    /**
     * Restarts or continues a file sync with an explicit retry flag. This is the same path
     * syncFileStart uses with isRetry false.
     */
    public static void startFileSync(BleAgent a, long sessionId, long offset, long samples, boolean isRetry, AgentCallback.OnRequest listener, AgentCallback.OnResponse<SyncFileHeadRsp> respListener, AgentCallback.OnResponse<SyncFileTailRsp> stopListener, ISyncVoiceDataKeepOut onCallback) {
        a.startFileSync(sessionId, offset, samples, isRetry, listener, respListener, stopListener, onCallback);
    }

    /**
     * Forwards a sync request result into the retry logic of onSyncFileResult.
     */
    public static void onSyncFileResult(BleAgent a, boolean isRetry, long sessionId, long offset, long samples, AgentCallback.OnRequest listener, AgentCallback.OnResponse<SyncFileHeadRsp> respListener, AgentCallback.OnResponse<SyncFileTailRsp> stopListener, ISyncVoiceDataKeepOut onCallback, byte[] byteData, int error) {
        a.onSyncFileResult(isRetry, sessionId, offset, samples, listener, respListener, stopListener, onCallback, byteData, error);
    }
}
