/*
 * Declares the callbacks through which Bluetooth-side events reach an implementer. They cover
 * connection failure, RSSI and MTU changes, Bluetooth status, charging and battery updates, scan
 * results and failures, and typed reply objects for record start and stop, storage, firmware push,
 * device state and the switch to Wi-Fi mode. Most methods take the device MAC as their first
 * argument. Parameters marked NonNull must not be null when a method is called.
 */
package com.torsatec.penblesdk.impl.ble;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.entity.BleDevice;
import com.torsatec.penblesdk.entity.BluetoothStatus;
import com.torsatec.penblesdk.entity.bean.blepkg.response.AppFotaPushRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BtCloseRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetStateRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStartRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStopRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.StorageRsp;

public interface BleAgentListener {
    void bleConnectFail(String mac, @NonNull Constants.ConnectBleFailed handshakeFailed);

    void rssiChange(String mac, int rssi);

    void mtuChange(String mac, int newMtu, boolean success);

    /**
     * Carries no MAC, so an implementer tracking several devices cannot tell from the arguments
     * alone which device is waiting for confirmation.
     */
    void handshakeWaitSure(String content, long serialNumber);


    void btStatusChange(String mac, @NonNull BluetoothStatus status);

    void deviceOpRecordStop(String mac, @NonNull RecordStopRsp result);

    void deviceOpRecordStart(String mac, @NonNull RecordStartRsp result);

    void deviceOpStorageRsp(String mac, @NonNull StorageRsp result);

    void deviceFotaResult(String mac, @NonNull AppFotaPushRsp result);


    /**
     * Like scanFail, this takes no MAC parameter; the device's identity travels inside the
     * BleDevice object.
     */
    void scanBleDeviceReceiver(@NonNull BleDevice bleDevice);

    void scanFail(@NonNull Constants.ScanFailed scanFailed);


    void chargingStatusChange(String mac, boolean isCharging);

    void batteryLevelUpdate(String mac, int batteryLevel);

    void deviceStatusRsp(String mac, @NonNull GetStateRsp result);

    void deviceSwitchWifiMode(String mac, @NonNull BtCloseRsp result);

    void sendMoreFailDisconnect(String mac);
}
