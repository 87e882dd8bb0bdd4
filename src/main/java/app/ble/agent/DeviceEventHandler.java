/*
 * Turns BLE link events and notification packets for one BleAgent into calls on that agent's
 * service listener. BleOperation invokes the Callback2 methods. Each one updates agent state
 * through BleAgent's static accessors where needed, then hands the report to a private report
 * method. Link-status reports run on the main thread and all others on a new named thread. Data
 * packets are filtered to message type 1, dispatched on the command byte and parsed into response
 * objects before delivery. Each report method fetches the listener again and logs any exception
 * instead of rethrowing it, so a failing listener cannot break the thread that runs it.
 */
package app.ble.agent;

import android.bluetooth.le.ScanResult;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.entity.BleDevice;
import com.torsatec.penblesdk.entity.BluetoothStatus;
import com.torsatec.penblesdk.entity.bean.blepkg.response.AppFotaPushRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BattStatusRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BtCloseRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetStateRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStartRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStopRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.StorageRsp;
import com.torsatec.penblesdk.utils.TntBleCommUtils;
import com.torsatec.penblesdk.utils.TntBleLog;

import app.ota.ScanRecordParser;
import app.ota.ThreadUtil;
import agent.BleAgent;

public class DeviceEventHandler implements BleOperation.Callback2 {
    /**
     * Agent whose state this handler reads and changes; the listener and the serial number in
     * every report both come from it.
     */
    public final BleAgent agent;

    public DeviceEventHandler(BleAgent agent) {
        this.agent = agent;
    }

    private void notifyStatusChanged(@NonNull BluetoothStatus status) {
        // The report is posted to the main thread only when a listener is registered, so no
        // runnable is queued when nobody would receive it.
        if (BleAgent.getServiceListener(agent) != null) {
            ThreadUtil.runOnMainThread(() -> reportBtStatus(status));
        }
    }

    private void reportBtStatus(BluetoothStatus status) {
        try {
            // The listener is fetched again because it may have been cleared after the earlier
            // check; a null then throws inside the try and is only logged.
            BleAgent.getServiceListener(agent).btStatusChange(agent.getSerialNumber(), status);
        } catch (Exception e) {
            TntBleLog.w("BleAgentImpl", e, "btStatusChange-" + status);
        }
    }

    private void reportConnectFail() {
        try {
            // Always reports the generic BLE connect failure code; the status that caused the drop
            // is not passed on.
            BleAgent.getServiceListener(agent).bleConnectFail(agent.getSerialNumber(), Constants.ConnectBleFailed.CONNECT_BLE_FAILED_BLE_CONNECT_FAIL);
        } catch (Exception e) {
            TntBleLog.w("BleAgentImpl", "bleConnectFail-" + Constants.ConnectBleFailed.CONNECT_BLE_FAILED_BLE_CONNECT_FAIL, e);
        }
    }

    private void reportScanFail(int errorCode) {
        try {
            // The raw scan error code is mapped to a Constants.ScanFailed value before delivery.
            BleAgent.getServiceListener(agent).scanFail(Constants.ScanFailed.find(errorCode));
        } catch (Exception e) {
            TntBleLog.w("BleAgentImpl", e, "scanFailed-" + errorCode);
        }
    }

    @Override
    public void onStatusChanged(@NonNull BluetoothStatus status) {
        switch (status) {
            case OFF:
            case TURNING_OFF:
            case DISCONNECTED:
                // Any loss of the link first cancels pending timeout-handler messages with what 1
                // and interrupts a running FOTA push, whichever branch follows.
                BleAgent.getTimeoutHandler(agent).removeMessages(1);
                if (agent.isFotaPushing()) {
                    agent.interruptFotaPush();
                }
                // A drop after the link was ready, or during a disconnect already in progress, is
                // reported as the status itself; break leaves the switch and the method ends.
                if (BleAgent.isBtReady(agent) || BleAgent.isDisconnecting(agent)) {
                    notifyStatusChanged(status);
                    BleAgent.resetState(agent);
                    break;
                } else if (BleAgent.getDevice(agent) != null) {
                    BleAgent.resetState(agent);
                    if (BleAgent.getServiceListener(agent) != null) {
                        ThreadUtil.runOnMainThread(() -> reportConnectFail());
                    }
                    return;
                } else {
                    // With no device set there was no connection attempt, so the event is dropped
                    // without a report.
                    return;
                }
            case CONNECTED:
                // CONNECTED is not forwarded to the listener; this branch only starts notification
                // setup on the agent.
                BleAgent.setupNotifyOf(agent);
                return;
            default:
                // Every other status value is forwarded unchanged on the main thread.
                notifyStatusChanged(status);
                return;
        }
    }

    private void reportMtuChange(int mtu, int status) {
        try {
            // A status of 0 is passed on as success true, and any other value as false.
            BleAgent.getServiceListener(agent).mtuChange(agent.getSerialNumber(), mtu, status == 0);
        } catch (Exception e) {
            TntBleLog.w("BleAgentImpl", e, "mtuChange-" + mtu);
        }
    }

    @Override
    public void onRssi(int rssi, int status) {
        if (BleAgent.getServiceListener(agent) != null) {
            ThreadUtil.runOnNewThread(() -> reportRssiChange(rssi), "rssiChange");
        }
    }

    private void reportBatteryLevelChange(int batteryLevel) {
        try {
            // Reports the level stored on the agent; the parameter appears only in the warning
            // text.
            BleAgent.getServiceListener(agent).batteryLevelUpdate(agent.getSerialNumber(), BleAgent.getBattery(agent));
        } catch (Exception e) {
            TntBleLog.w("BleAgentImpl", e, "batteryLevelUpdate-" + batteryLevel);
        }
    }

    @Override
    public void onBatteryLevel(int level) {
        // Repeated readings are suppressed: the stored level is updated and the listener notified
        // only on a change, so 80 followed by 80 gives one report.
        if (BleAgent.getBattery(agent) != level) {
            BleAgent.setBatteryLevel(agent, level);
            if (BleAgent.getServiceListener(agent) != null) {
                ThreadUtil.runOnNewThread(() -> reportBatteryLevelChange(level), "batteryLevelUpdate");
            }
        }
    }

    private void reportChargingStatus() {
        try {
            BleAgent.getServiceListener(agent).chargingStatusChange(agent.getSerialNumber(), BleAgent.isChargingState(agent));
        } catch (Exception e) {
            TntBleLog.w("BleAgentImpl", e, "chargingStatusChange");
        }
    }

    private void reportBatteryLevel() {
        try {
            BleAgent.getServiceListener(agent).batteryLevelUpdate(agent.getSerialNumber(), BleAgent.getBattery(agent));
        } catch (Exception e) {
            TntBleLog.w("BleAgentImpl", e, "batteryLevelUpdate");
        }
    }

    @Override
    public void onScanResult2(@NonNull ScanResult scanResult) {
        BleDevice bleDevice = ScanRecordParser.toBleDevice(scanResult);
        // Advertisements whose parsed name or MAC address is empty are dropped; only devices with
        // both reach scanBleDeviceReceiver.
        if ((!TextUtils.isEmpty(bleDevice.getName()) && !TextUtils.isEmpty(bleDevice.getMacAddress())) && BleAgent.getServiceListener(agent) != null) {
            ThreadUtil.runOnNewThread(() -> reportScanDevice(bleDevice), "scanBaleDeviceReceiver");
        }
    }

    private void reportScanDevice(BleDevice bleDevice) {
        try {
            BleAgent.getServiceListener(agent).scanBleDeviceReceiver(bleDevice);
        } catch (Exception e) {
            TntBleLog.w("BleAgentImpl", e, "scanBtDevice-" + bleDevice);
        }
    }

    @Override
    public void onScanFailed2(int errorCode) {
        if (BleAgent.getServiceListener(agent) != null) {
            ThreadUtil.runOnNewThread(() -> reportScanFail(errorCode), "scanFail");
        }
    }

    @Override
    public void onMtuChanged2(int mtu, int status) {
        if (BleAgent.getServiceListener(agent) != null) {
            ThreadUtil.runOnNewThread(() -> reportMtuChange(mtu, status), "mtuChange");
        }
    }

    @Override
    public void onData(@NonNull byte[] value) {
        // Only message type 1, read from byte 0, carries the responses handled here; other packets
        // are ignored.
        if (TntBleCommUtils.getInstance().getMessageType(value, 0) != 1) {
            return;
        }
        // The command type from byte 1 selects which response class parses the whole packet.
        int cmd = TntBleCommUtils.getInstance().getCommandType(value, 1);
        switch (cmd) {
            case 3:
                GetStateRsp rsp1 = null;
                try {
                    rsp1 = new GetStateRsp(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The USB state is stored only when a listener is registered and parsing
                // succeeded; a parse failure leaves rsp1 null and skips both the update and the
                // report.
                if (BleAgent.getServiceListener(agent) != null && rsp1 != null) {
                    BleAgent.setUsbState(this.agent, rsp1.isUsbState());
                    // rsp1 is reassigned inside the try, so it is copied to an effectively final
                    // local that the lambda can capture; each case below does the same.
                    GetStateRsp stateRsp = rsp1;
                    ThreadUtil.runOnNewThread(() -> reportDeviceState(stateRsp), "deviceStatusRsp");
                    return;
                }
                return;
            // Command 50 is parsed as AppFotaPushRsp and reported through deviceFotaResult.
            case 50:
                AppFotaPushRsp rsp = null;
                try {
                    rsp = new AppFotaPushRsp(value);
                } catch (Exception e2) {
                }
                if (BleAgent.getServiceListener(agent) != null && rsp != null) {
                    AppFotaPushRsp fotaRsp = rsp;
                    ThreadUtil.runOnNewThread(() -> reportFotaPush(fotaRsp), "deviceFotaResult");
                    return;
                }
                return;
            case 20:
                // The recording flag is set as soon as command 20 arrives, before parsing, so it
                // changes even when the packet is malformed.
                BleAgent.setRecording(this.agent, true);
                RecordStartRsp rsp2 = null;
                try {
                    rsp2 = new RecordStartRsp(value);
                } catch (Exception e3) {
                }
                if (BleAgent.getServiceListener(agent) != null && rsp2 != null) {
                    RecordStartRsp startRsp = rsp2;
                    ThreadUtil.runOnNewThread(() -> reportRecordStart(startRsp), "deviceOpRecordStart");
                    return;
                }
                return;
            case 6:
                StorageRsp rsp3 = null;
                try {
                    rsp3 = new StorageRsp(value);
                } catch (Exception e5) {
                }
                if (BleAgent.getServiceListener(agent) != null && rsp3 != null) {
                    StorageRsp storageRsp = rsp3;
                    ThreadUtil.runOnNewThread(() -> reportStorage(storageRsp), "deviceOpStorageRsp");
                    return;
                }
                return;
            case 9:
                BattStatusRsp rsp4 = null;
                try {
                    rsp4 = new BattStatusRsp(value);
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                // Battery status is applied even with no listener registered. Level and charging
                // are compared separately, so a packet can trigger none, one or both reports;
                // stored 50 and not charging against a packet of 50 and charging gives only
                // chargingStatusChange.
                if (rsp4 != null) {
                    if (BleAgent.getBattery(this.agent) != rsp4.getLevel()) {
                        BleAgent.setBatteryLevel(this.agent, rsp4.getLevel());
                        if (BleAgent.getServiceListener(agent) != null) {
                            ThreadUtil.runOnNewThread(() -> reportBatteryLevel(), "batteryLevelUpdate");
                        }
                    }
                    if (BleAgent.isChargingState(this.agent) != rsp4.isCharging()) {
                        BleAgent.setCharging(this.agent, rsp4.isCharging());
                        if (BleAgent.getServiceListener(agent) != null) {
                            ThreadUtil.runOnNewThread(() -> reportChargingStatus(), "chargingStatusChange");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Command 10 is parsed as BtCloseRsp and reported through deviceSwitchWifiMode.
            case 10:
                BtCloseRsp rsp5 = null;
                try {
                    rsp5 = new BtCloseRsp(value);
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
                if (BleAgent.getServiceListener(agent) != null && rsp5 != null) {
                    BtCloseRsp closeRsp = rsp5;
                    ThreadUtil.runOnNewThread(() -> reportSwitchWifiMode(closeRsp), "deviceSwitchWifiMode");
                    return;
                }
                return;
            case 23:
                // Command 23 clears the recording flag before parsing, the mirror of command 20.
                BleAgent.setRecording(this.agent, false);
                RecordStopRsp rsp6 = null;
                try {
                    rsp6 = new RecordStopRsp(value);
                } catch (Exception e8) {
                }
                if (BleAgent.getServiceListener(agent) != null && rsp6 != null) {
                    RecordStopRsp stopRsp = rsp6;
                    ThreadUtil.runOnNewThread(() -> reportRecordStop(stopRsp), "deviceOpRecordStop");
                    return;
                }
                return;
            default:
                // Any other command type is ignored.
                return;
        }
    }

    private void reportRecordStart(RecordStartRsp rsp) {
        try {
            BleAgent.getServiceListener(agent).deviceOpRecordStart(agent.getSerialNumber(), rsp);
        } catch (Exception e) {
            TntBleLog.w("BleAgentImpl", e, "deviceOpRecordStart-" + rsp);
        }
    }

    private void reportRecordStop(RecordStopRsp rsp) {
        try {
            BleAgent.getServiceListener(agent).deviceOpRecordStop(agent.getSerialNumber(), rsp);
        } catch (Exception e) {
            TntBleLog.w("BleAgentImpl", e, "deviceOpRecordStop-" + rsp);
        }
    }

    private void reportStorage(StorageRsp rsp) {
        try {
            BleAgent.getServiceListener(agent).deviceOpStorageRsp(agent.getSerialNumber(), rsp);
        } catch (Exception e) {
            TntBleLog.w("BleAgentImpl", e, "deviceOpStorageRsp-" + rsp);
        }
    }

    private void reportFotaPush(AppFotaPushRsp rsp) {
        try {
            BleAgent.getServiceListener(agent).deviceFotaResult(agent.getSerialNumber(), rsp);
        } catch (Exception e) {
            TntBleLog.w("BleAgentImpl", e, "deviceFotaResult-" + rsp);
        }
    }

    private void reportDeviceState(GetStateRsp rsp) {
        try {
            BleAgent.getServiceListener(agent).deviceStatusRsp(agent.getSerialNumber(), rsp);
        } catch (Exception e) {
            TntBleLog.w("BleAgentImpl", e, "deviceStatusRsp-" + rsp);
        }
    }

    private void reportSwitchWifiMode(BtCloseRsp rsp) {
        try {
            BleAgent.getServiceListener(agent).deviceSwitchWifiMode(agent.getSerialNumber(), rsp);
        } catch (Exception e) {
            TntBleLog.w("BleAgentImpl", e, "deviceSwitchWifiMode-" + rsp);
        }
    }

    @Override
    public void onReconnectionFailed() {
        // The warning is logged even when no listener is set to receive the report.
        TntBleLog.w("BleAgentImpl", "--- sendMoreFailDisconnect ---");
        if (BleAgent.getServiceListener(agent) != null) {
            ThreadUtil.runOnNewThread(() -> reportSendMoreFail(), "sendMoreFailDisconnect");
        }
    }

    private void reportSendMoreFail() {
        try {
            BleAgent.getServiceListener(agent).sendMoreFailDisconnect(agent.getSerialNumber());
        } catch (Exception e) {
            TntBleLog.w("BleAgentImpl", e, "sendMoreFailDisconnect-");
        }
    }

    private void reportRssiChange(int rssi) {
        try {
            BleAgent.getServiceListener(agent).rssiChange(agent.getSerialNumber(), rssi);
        } catch (Exception e) {
            TntBleLog.w("BleAgentImpl", e, "rssiChange-" + rssi);
        }
    }
}
