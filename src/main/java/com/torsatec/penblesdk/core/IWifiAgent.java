/*
 * Declares the Wi-Fi agent: control of the phone's Wi-Fi (scan, enable, connect, disconnect),
 * state of the connected device such as serial, battery and charging, and device operations for
 * logs, file lists, file sync and delete, and speed tests. Device operations report through
 * AgentCallback.OnResponseWifi callbacks instead of the BLE request and response pair. Events go
 * to the WifiAgentListener given to setListener.
 */
package com.torsatec.penblesdk.core;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import androidx.annotation.Nullable;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.BleDevice;
import com.torsatec.penblesdk.entity.WifiStatus;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileDeleteRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileSyncContentRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileSyncStatusRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileSyncStopRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.GetDeviceLogRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.GetFileListRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.SpeedTestRsp;
import com.torsatec.penblesdk.impl.wifi.WifiAgentListener;

import java.util.List;

/**
 * Wifi 业务接口
 */
@SuppressWarnings("unused")
public interface IWifiAgent extends IAgent {

    boolean scanWifi();

    boolean isWifiConnected();

    boolean isWifiEnabled();

    void setListener(WifiAgentListener listener);

    boolean setWifiEnabled(boolean isEnable);

    List<ScanResult> getScanResult();

    /**
     * Takes two credential pairs, an auto pair and an explicit SSID and password, plus a netId.
     * The overloads drop netId or take the SSID and password from a BleDevice.
     */
    void connectWifi(String autoPassword,String autoSSID, String password, String SSID, int netId);

    void connectWifi(String autoPassword,String autoSSID, String password, String SSID);

    void connectWifi(String autoPassword, BleDevice bleDevice);

    WifiStatus getWifiStatue();

    void destroy();

    boolean disconnect();

    @Nullable
    WifiInfo getCurrWifiInfo();

    /**
     * 获取SSN
     *
     * @return SSN
     */
    String getDeviceSn();

    void getDeviceLog(boolean isDelete,AgentCallback.OnResponseWifi<GetDeviceLogRsp> callback);

    BleDevice getCurrBleDevice();

    boolean isCharging();

    int getBatteryLevel();

    int getBatteryVoltage();

    boolean isClientConnected();

    /**
     * Starting a sync reports twice: onStartCallback with FileSyncStatusRsp and onSyncCallback
     * with FileSyncContentRsp for the content. fileSyncStop takes the same id.
     */
    void fileSyncStart(long id, int type, int offset,
                       int length,
                       AgentCallback.OnResponseWifi<FileSyncStatusRsp> onStartCallback,
                       AgentCallback.OnResponseWifi<FileSyncContentRsp> onSyncCallback);

    void fileSyncStop(long id, int length, AgentCallback.OnResponseWifi<FileSyncStopRsp> responseWifi);

    void fileDelete(long id, int type, AgentCallback.OnResponseWifi<FileDeleteRsp> onResponseWifi);

    void getFileList(long offset, boolean explicitDelete, AgentCallback.OnResponseWifi<GetFileListRsp> callback);

    /**
     * isDown picks the test direction and datazise sets the amount of data.
     */
    void speedTest(boolean isDown, int datazise, AgentCallback.OnResponseWifi<SpeedTestRsp> response);
}
