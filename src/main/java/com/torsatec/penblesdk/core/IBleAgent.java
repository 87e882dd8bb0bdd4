/*
 * Declares the operations a BLE agent offers for a connected pen device: connecting and
 * disconnecting, recording control, session and file sync, device settings, websocket and router
 * setup, firmware push, and control of the phone's Bluetooth adapter and scanning. Most device
 * commands return void and report through an AgentCallback.OnRequest paired with an
 * AgentCallback.OnResponse typed to that command's response bean. Commands that stream data also
 * take an ISyncVoiceDataKeepOut to receive it. Agent-wide events go to the BleAgentListener given
 * to setServiceListener, while plain getters return their value directly.
 */
package com.torsatec.penblesdk.core;

import android.bluetooth.le.ScanFilter;

import androidx.annotation.Nullable;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.BleDevice;
import com.torsatec.penblesdk.entity.BluetoothStatus;
import com.torsatec.penblesdk.entity.bean.blepkg.request.GetWebsocketReq;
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
import com.torsatec.penblesdk.entity.bean.blepkg.response.TestWebsocketRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.TimeSyncRsp;
import com.torsatec.penblesdk.impl.ble.BleAgentListener;
import com.torsatec.penblesdk.viocedata.ISyncVoiceDataKeepOut;

import app.ble.agent.BleOperation;

/**
 * BLE 业务接口
 */
@SuppressWarnings("unused")
public interface IBleAgent extends IAgent {

    /**
     * Sets the single agent-level listener object, which is separate from the per-call request and
     * response callbacks that each command method takes.
     */
    void setServiceListener(BleAgentListener listener);

    /**
     * 连接BLE
     *
     * @param device  BleDevice
     * @param filter  过滤
     * @param appKey  手机端APP key
     * @param userId  用户Id
     * @param timeout 连接超时时间
     * @param delay   连接重试间隔
     */
    void connectionBLE(BleDevice device, String filter, String appKey, String userId,
                       long timeout, long delay);

    /**
     * 连接BLE
     *
     * @param device BleDevice
     * @param filter 过滤
     * @param appKey 手机端APP key
     * @param userId 用户Id
     */
    void connectionBLE(BleDevice device, String filter, String appKey, String userId);

    /**
     * 断开蓝牙连接
     */
    void disconnectBle();
    
    /**
     * 销毁BLE
     */
    void destroy();

    /**
     * 设置appKey
     *
     * @param appKey 手机端APP key
     */
    void setAppKey(String appKey);

    /**
     * Returns the bind token as a plain String; the interface does not say whether it can be null
     * before a connection exists.
     */
    String getBindToken();

    /**
     * Unlike most device commands, this one takes only an OnRequest callback and has no typed
     * response callback.
     */
    void restoreFactorySettings(AgentCallback.OnRequest request);

    /**
     * 即时录音
     * @param timeOut 即时录音超时时间
     * @param request 请求回调
     * @param onResponse 响应回调
     * @param objectImpl 音频数据回调
     */
    void startImmediateRecord(int timeOut, AgentCallback.OnRequest request, AgentCallback.OnResponse<RecordStartRsp> onResponse,
                              ISyncVoiceDataKeepOut objectImpl);

    /**
     * 开启同步录音
     *
     * @param timeOut    同步音频超时间隔
     * @param request    request回调
     * @param onResponse onResponse回调
     * @param objectImpl sync回调
     */
    void startSyncRecord(int timeOut, AgentCallback.OnRequest request,
                         AgentCallback.OnResponse<RecordStartRsp> onResponse,
                         ISyncVoiceDataKeepOut objectImpl);

    /**
     * Stops recording and reports through RecordStopRsp, the same response type that
     * stopImmediateRecord uses for its own stop.
     */
    void stopRecord(AgentCallback.OnRequest request, AgentCallback.OnResponse<RecordStopRsp> onResponse);

    /**
     * 即时录音停止
     * @param request 请求回调
     * @param onResponse 响应回调
     */
    void stopImmediateRecord(AgentCallback.OnRequest request, AgentCallback.OnResponse<RecordStopRsp> onResponse);

    /**
     * 录音开启
     * @param timeOut 录音超时
     * @param request 请求回调
     * @param onResponse 响应回调
     */
    void startRecord(int timeOut, AgentCallback.OnRequest request, AgentCallback.OnResponse<RecordStartRsp> onResponse);

    /**
     * Overload of recordPause without a timeoutMillis argument; the timeout it uses is left to the
     * implementation.
     */
    void recordPause(AgentCallback.OnRequest request, AgentCallback.OnResponse<RecordPauseRsp> onResponse);

    /**
     * 录音暂停
     * @param timeoutMillis 请求超时时间
     * @param request 请求回调
     * @param onResponse 响应回调
     */
    void recordPause(long timeoutMillis, AgentCallback.OnRequest request, AgentCallback.OnResponse<RecordPauseRsp> onResponse);

    /**
     * Overload of recordResume without a timeoutMillis argument, mirroring the recordPause pair.
     */
    void recordResume(AgentCallback.OnRequest request, AgentCallback.OnResponse<RecordResumeRsp> onResponse);

    /**
     * 录音恢复
     * @param timeoutMillis 请求超时时间
     * @param request 请求回调
     * @param onResponse 响应回调
     */
    void recordResume(long timeoutMillis, AgentCallback.OnRequest request, AgentCallback.OnResponse<RecordResumeRsp> onResponse);

    /**
     * Device queries from here to getLedStatus take no input and differ only in their typed
     * response bean.
     */
    void getSsn(AgentCallback.OnRequest request, AgentCallback.OnResponse<GetSsnRsp> response);

    void getState(AgentCallback.OnRequest request, AgentCallback.OnResponse<GetStateRsp> response);

    void getStorage(AgentCallback.OnRequest request, AgentCallback.OnResponse<StorageRsp> response);

    void getBattStatus(AgentCallback.OnRequest request, AgentCallback.OnResponse<BattStatusRsp> response);

    void getLedStatus(AgentCallback.OnRequest request, AgentCallback.OnResponse<GetLedStatusRsp> response);

    /**
     * The LED state is passed as a boolean, and the result comes back as SetLedStatusRsp rather
     * than GetLedStatusRsp.
     */
    void setLedStatus(boolean status, AgentCallback.OnRequest request, AgentCallback.OnResponse<SetLedStatusRsp> response);

    /**
     * Takes an absolute session ID as a long, the kind of value that getRecSessions documents for
     * its offset.
     */
    void syncFileDel(long absSesId, AgentCallback.OnRequest request, AgentCallback.OnResponse<SyncRecFileDelRsp> onResponse);

    /**
     * The offset and length as longs select what to transfer. The result arrives in two typed
     * stages, onHeadResponse with SyncFileHeadRsp and onTailResponse with SyncFileTailRsp, and the
     * data itself goes to impl.
     */
    void syncFileStart(long absSesId, long offset,
                              long length,
                              AgentCallback.OnRequest onRequest,
                              AgentCallback.OnResponse<SyncFileHeadRsp> onHeadResponse,
                              AgentCallback.OnResponse<SyncFileTailRsp> onTailResponse,
                              ISyncVoiceDataKeepOut impl);

    /**
     * Ends a transfer and reports through SyncRecFileStopRsp; it takes no session ID, so it
     * applies to whatever transfer is in progress.
     */
    void syncFileStop(AgentCallback.OnRequest request, AgentCallback.OnResponse<SyncRecFileStopRsp> onResponse);

    /**
     * Privacy is a boolean switch, like setLedStatus.
     */
    void setPrivacy(boolean status, AgentCallback.OnRequest request, AgentCallback.OnResponse<PrivacySetRsp> response);


    /**
     * Time Synchronization
     */
    void syncTime(AgentCallback.OnRequest request, AgentCallback.OnResponse<TimeSyncRsp> response);

    /**
     * Get recording sessions
     * @param offset Start absolute session ID to get.
     */
    void getRecSessions(long offset,AgentCallback.OnRequest request, AgentCallback.OnResponse<GetRecSessionsRsp> response);

    /**
     * Get recording sessions
     * @param offset Start absolute session ID to get.
     * @param who Which one get.
     */
    void getRecSessions(long offset,boolean who, AgentCallback.OnRequest request, AgentCallback.OnResponse<GetRecSessionsRsp> response);

    /**
     * Clear whole eye data.
     */
    void clearEyeData(AgentCallback.OnRequest request, AgentCallback.OnResponse<ClearEyeDataRsp> response);

    /**
     * Synchronize eye data.
     */
    void syncEyeData(AgentCallback.OnRequest request, AgentCallback.OnResponse<SyncEyeDataRsp> response);

    /**
     * Each get/set setting pair from here to setLanguage answers with CommonSettingsRsp, the same
     * response type as the generic commonSettings method.
     */
    void getOverdrawDuration(AgentCallback.OnRequest request, AgentCallback.OnResponse<CommonSettingsRsp> response);

    void setOverdrawDuration(long duration,AgentCallback.OnRequest request, AgentCallback.OnResponse<CommonSettingsRsp> response);

    void getRechargeDuration(AgentCallback.OnRequest request, AgentCallback.OnResponse<CommonSettingsRsp> response);

    void setRechargeDuration(long duration,AgentCallback.OnRequest request, AgentCallback.OnResponse<CommonSettingsRsp> response);

    void getBackLightBrightness(AgentCallback.OnRequest request, AgentCallback.OnResponse<CommonSettingsRsp> response);

    /**
     * The brightness is passed as a long mode value, not as a duration like its neighbouring
     * setters.
     */
    void setBackLightBrightness(long mode,AgentCallback.OnRequest request, AgentCallback.OnResponse<CommonSettingsRsp> response);

    void getBackLightTime(AgentCallback.OnRequest request, AgentCallback.OnResponse<CommonSettingsRsp> response);

    void setBackLightTime(long duration,AgentCallback.OnRequest request, AgentCallback.OnResponse<CommonSettingsRsp> response);

    void getDegree(AgentCallback.OnRequest request, AgentCallback.OnResponse<CommonSettingsRsp> response);

    /**
     * The only setter in this group that takes two int values, a degree and an itemValue, instead
     * of one long.
     */
    void setDegree(int degree, int itemValue, AgentCallback.OnRequest request, AgentCallback.OnResponse<CommonSettingsRsp> response);

    void getAutoDeleteRecordFile(AgentCallback.OnRequest request, AgentCallback.OnResponse<CommonSettingsRsp> response);

    void setAutoDeleteRecordFile(long option,AgentCallback.OnRequest request, AgentCallback.OnResponse<CommonSettingsRsp> response);

    void getLanguage(AgentCallback.OnRequest request, AgentCallback.OnResponse<CommonSettingsRsp> response);

    void setLanguage(long option,AgentCallback.OnRequest request, AgentCallback.OnResponse<CommonSettingsRsp> response);

    void clearRecordFile(AgentCallback.OnRequest request, AgentCallback.OnResponse<ClearRecordFileRsp> response);

    /**
     * GetWebsocketReq.Type selects which websocket entry to read, and setWebsocket takes the same
     * type.
     */
    void getWebsocket(GetWebsocketReq.Type type,AgentCallback.OnRequest request, AgentCallback.OnResponse<GetSetWebsocketRsp> response);

    void setWebsocket(GetWebsocketReq.Type type,String url,AgentCallback.OnRequest request, AgentCallback.OnResponse<GetSetWebsocketRsp> response);

    /**
     * The dev-token, ser-token and URL setters take no Type argument and share the
     * GetSetWebsocketRsp response with getWebsocket.
     */
    void setWebsocketDevToken(String devTOken,AgentCallback.OnRequest request, AgentCallback.OnResponse<GetSetWebsocketRsp> response);

    void setWebsocketSerToken(String serToken,AgentCallback.OnRequest request, AgentCallback.OnResponse<GetSetWebsocketRsp> response);

    void setWebsocketUrl(String url,AgentCallback.OnRequest request, AgentCallback.OnResponse<GetSetWebsocketRsp> response);

    void testWebsocket(AgentCallback.OnRequest request, AgentCallback.OnResponse<TestWebsocketRsp> response);

    /**
     * The push takes sn, ak and phoneInfo strings and reports through BleAgentOtaPushListener
     * instead of the OnRequest and OnResponse pair. It pairs with interruptFotaPush to stop it and
     * isFotaPushing to check it.
     */
    void appFotaPush(String sn, String ak, String phoneInfo, AgentCallback.BleAgentOtaPushListener listener);

    /**
     * Takes only an OnRequest callback and the data sink with no typed response; the overload near
     * the end of the interface omits timeOut.
     */
    void bleRateTest(int timeOut, AgentCallback.OnRequest request, ISyncVoiceDataKeepOut objectImpl);

    void interruptFotaPush();
    
    /**
     * Router credentials are passed as plain strings, and getRouterSsid reads the setting back
     * through GetRouterSsidRsp.
     */
    void setRouterSsid(String routerName, String routerPassword, AgentCallback.OnRequest request, AgentCallback.OnResponse<SetRouterSsidRsp> response);

    void getRouterSsid(AgentCallback.OnRequest request, AgentCallback.OnResponse<GetRouterSsidRsp> response);

    void openWiFi(AgentCallback.OnRequest request, AgentCallback.OnResponse<OpenWiFiRsp> response);

    void closeWiFi(AgentCallback.OnRequest request, AgentCallback.OnResponse<CloseWiFiRsp> response);

    /**
     * Pages by offset, as getRecSessions does.
     */
    void getRecMarkings(long offset, AgentCallback.OnRequest request, AgentCallback.OnResponse<GetRecMarkingRsp> response);

    void getUserId(AgentCallback.OnRequest request, AgentCallback.OnResponse<CommonSettingsRsp> response);

    /**
     * The user ID is a long here, while connectionBLE takes userId as a String.
     */
    void setUserId(long userId,AgentCallback.OnRequest request, AgentCallback.OnResponse<CommonSettingsRsp> response);

    /**
     * Generic settings call: actionType chooses the action, itemGroup and itemId name the setting,
     * and value carries the value, with the reply in CommonSettingsRsp.
     */
    void commonSettings(Constants.CommonSettings.ActionType actionType, int itemGroup, long itemId, long value,
                        AgentCallback.OnRequest request, AgentCallback.OnResponse<CommonSettingsRsp> response);

    void depair(AgentCallback.OnRequest request, AgentCallback.OnResponse<DepairRsp> response);

    /**
     * Overload that adds a forced flag; the one-argument depair above leaves the choice to the
     * implementation.
     */
    void depair(boolean forced, AgentCallback.OnRequest request, AgentCallback.OnResponse<DepairRsp> response);

    void resetPassword(AgentCallback.OnRequest request, AgentCallback.OnResponse<ResetPasswordRsp> response);
    
    /**
     * The time zone comes as two ints, this one and a separate minutes value from getTimezoneMin.
     */
    int getTimeZone();

    int getTimezoneMin();

    boolean isSupportedBLE();

    boolean isEnableBt();

    BluetoothStatus getBleStatus();

    /**
     * Returns a boolean result instead of using callbacks, like the other adapter and scan
     * controls that follow.
     */
    boolean setEnableBt(boolean isEnable);

    /**
     * Requests the given MTU and returns a boolean result, not the MTU that was agreed.
     */
    boolean setMtu(int mtu);

    boolean updateRssi();

    void setPriorityHigh();

    void setPriorityLow();

    /**
     * Scanning is switched on and off by scanBle. Filters are added and removed one at a time, and
     * clearScanFilter drops them all.
     */
    boolean isScanningBle();

    boolean isBtConnected();

    boolean scanBle(boolean enable);

    boolean addScanFilter(ScanFilter scanFilter);

    boolean removeScanFilter(ScanFilter scanFilter);

    void clearScanFilter();

    /**
     * Exposes the underlying BleOperation for callers that need more than this interface provides.
     */
    BleOperation getBleOperation();

    /**
     * 获取当前连接的蓝牙设备[{@link BleDevice}]
     * 若当前未连接蓝牙设备则返回 null
     *
     * @return 当前连接的蓝牙设备或null
     */
    @Nullable
    BleDevice getCurrentConnectedDevice();

    /**
     * 获取当前连接的蓝牙MAC 地址
     *
     * @return 当前连接的蓝牙MAC地址
     */
    String getCurrentConnectedBleMac();

    /**
     * Separate from getCurrentConnectedBleMac; both return a String, and the interface does not
     * state how they differ.
     */
    String getMacAddress();

    String getSerialNumber();

    int getAudioChannel();

    int getBatteryLevel();

    boolean isNewBatteryService();

    boolean isCharging();

    boolean isRecording();

    boolean isUsbState();

    boolean isNoNsAgc();

    boolean isOggAudio();

    boolean isSupportWifi();

    void bleRateTest(AgentCallback.OnRequest request, ISyncVoiceDataKeepOut objectImpl);

    /**
     * Returns a boxed Boolean, so callers that unbox it should allow for null.
     */
    Boolean isFotaPushing();

    /**
     * Stores an int limit that getSendFailMaxCount reads back; the interface does not show how the
     * limit is used.
     */
    void setSendFailMaxCount(int failMaxCount);

    int getSendFailMaxCount();
}
