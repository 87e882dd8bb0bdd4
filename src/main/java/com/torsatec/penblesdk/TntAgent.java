/*
 * Acts as the single entry point that owns the Bluetooth and Wi-Fi agents, keeps track of which
 * BLE agent is current, and relays agent events to listeners the app registers. init builds one
 * shared instance, which creates a first BLE agent and a Wi-Fi agent and wires both to the
 * internal bleListener and wifiListener. Connection events from the agents update the list of
 * connected BLE agents and may swap the current agent, which also copies that agent's audio
 * settings into the static fields. destroy releases the agents and listeners, clears the shared
 * instance and restores the audio defaults.
 */
package com.torsatec.penblesdk;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.core.IBleAgent;
import com.torsatec.penblesdk.core.IWifiAgent;
import com.torsatec.penblesdk.entity.BleDevice;
import com.torsatec.penblesdk.entity.BluetoothStatus;
import com.torsatec.penblesdk.entity.WifiStatus;
import com.torsatec.penblesdk.entity.bean.blepkg.response.AppFotaPushRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BtCloseRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetStateRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStartRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStopRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.StorageRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.TipsRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.WifiCloseRsp;
import com.torsatec.penblesdk.impl.ble.BleAgentListener;
import com.torsatec.penblesdk.impl.wifi.WifiAgentListener;
import com.torsatec.penblesdk.utils.TntBleLog;

import agent.BleAgent;

import app.wifi.WifiAgentImpl;

import app.ota.DeviceAuth;
import app.ota.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 对TinnoBLE的设备进行操作，控制管理入口类
 */

public class TntAgent {
    private static final String TAG = "TntAgent";
    /**
     * Passing a new value through setIsUseChinaMainlandServer also calls DeviceAuth's reset, so
     * setting this field directly skips that reset.
     */
    public static boolean isUseChinaMainlandServer = true;
    @SuppressLint("StaticFieldLeak")
    public static TntAgent instance;
    @SuppressLint("WrongConstant")
    public static int OPUS_CHANNEL = 1;
    public static int OPUS_FRAME_SIZE = 80;
    public static boolean isNoNsAgc = false;
    public static boolean isOggAudio = false;
    /**
     * Application context from the constructor, reused when newBleAgent builds extra agents.
     */
    public final Context appContext;
    public final String appKey;
    /**
     * BLE agents that have reported CONNECTED, in the order they connected. btStatusChange adds to
     * it, and a disconnect or connect failure removes every entry with that serial. The last entry
     * is the fallback that switchBleAgent picks. A second CONNECTED report for the same agent adds
     * it a second time.
     */
    public ArrayList<IBleAgent> bleAgents = new ArrayList<>();
    /**
     * Agent the app works with; created in the constructor, replaced by switchBleAgent, switchTo
     * or a pending promotion, and set to null by destroy.
     */
    public IBleAgent currentBleAgent;
    /**
     * Second agent made by newBleAgent while the current one is connected. It becomes current only
     * once it connects while the current agent is not connected.
     */
    public IBleAgent pendingBleAgent;
    public IWifiAgent wifiAgent;
    /**
     * Created on the first add call and set to null by destroy; each dispatch checks for null
     * first and skips the event if the list is missing.
     */
    public List<BleAgentListener> bleAgentListeners;
    public List<WifiAgentListener> wifiAgentListeners;

    /**
     * Registered on every BLE agent this class creates. Most events are forwarded to the app
     * listeners on the calling thread. bleConnectFail and btStatusChange first update the agent
     * bookkeeping, then notify the listeners on a new thread.
     */
    public final BleAgentListener bleListener = new BleAgentListener() {
        @Override
        public void scanBleDeviceReceiver(@NonNull BleDevice dev) {
            if (bleAgentListeners != null) {
                try {
                    // Iterating over a copy keeps a listener that adds or removes listeners during
                    // its callback from breaking the loop. An exception from any listener ends the
                    // loop, so later listeners miss that event; it is only logged.
                    final List<BleAgentListener> listeners = new ArrayList<>(bleAgentListeners);
                    for (BleAgentListener listener : listeners) {
                        listener.scanBleDeviceReceiver(dev);
                    }
                    // Only the copy is emptied; the registered listeners stay in place.
                    listeners.clear();
                } catch (Exception e) {
                    TntBleLog.w(TAG, e, "TntAgent-scanBaleDeviceReceiver-" + dev);
                }
            }
        }

        @Override
        public void scanFail(@NonNull Constants.ScanFailed code) {
            if (bleAgentListeners != null) {
                try {
                    final List<BleAgentListener> listeners = new ArrayList<>(bleAgentListeners);
                    for (BleAgentListener listener : listeners) {
                        listener.scanFail(code);
                    }
                    listeners.clear();
                } catch (Exception e) {
                    TntBleLog.w(TAG, e, "TntAgent-scanFail-" + code);
                }
            }
        }

        @Override
        public void bleConnectFail(String serialNumber, @NonNull Constants.ConnectBleFailed code) {
            TntBleLog.i(TAG, "bleConnectFail:" + serialNumber);
            // The failed serial is dropped from the connected list before the listeners hear of
            // it, so a listener that reads getBleAgent may already see the fallback agent picked
            // by switchBleAgent.
            removeBleAgentBySerial(serialNumber);
            switchBleAgent();
            if (bleAgentListeners != null) {
                ThreadUtil.runOnNewThread(() -> {
                    try {
                        // Checked again on the new thread because destroy may have set the list to
                        // null after the thread was started.
                        if (bleAgentListeners != null) {
                            final List<BleAgentListener> listeners = new ArrayList<>(bleAgentListeners);
                            for (BleAgentListener listener : listeners) {
                                listener.bleConnectFail(serialNumber, code);
                            }
                            listeners.clear();
                        }
                    } catch (Exception e) {
                        TntBleLog.w(TAG, e, "TntAgent-bleConnectFail-" + code);
                    }
                }, "TntAgent-bleConnectFail");
            }
        }

        @Override
        public void btStatusChange(String serialNumber, @NonNull BluetoothStatus status) {
            TntBleLog.i(TAG, "btStatusChange:" + serialNumber + ", " + status);
            TntBleLog.i(TAG, "cur sn:" + currentBleAgent.getSerialNumber());
            // On CONNECTED, whichever of the current or pending agent carries this serial joins
            // the connected list. The current agent is checked first.
            if (status == BluetoothStatus.CONNECTED) {
                if ((currentBleAgent.getSerialNumber() == serialNumber)) {
                    bleAgents.add(currentBleAgent);
                } else if (pendingBleAgent != null && (pendingBleAgent.getSerialNumber() == serialNumber)) {
                    bleAgents.add(pendingBleAgent);
                    // The pending agent is promoted only while the current one is not connected;
                    // otherwise it stays pending and can be reached only through the connected
                    // list, for example with switchTo.
                    if (!currentBleAgent.isBtConnected()) {
                        currentBleAgent = pendingBleAgent;
                        pendingBleAgent = null;
                    }
                }
            } else if (status == BluetoothStatus.DISCONNECTED) {
                // On DISCONNECTED the agent leaves the list and switchBleAgent may move to the
                // most recently connected one. Every other status is only forwarded.
                removeBleAgentBySerial(serialNumber);
                switchBleAgent();
            }
            if (bleAgentListeners != null) {
                ThreadUtil.runOnNewThread(() -> {
                    try {
                        if (bleAgentListeners != null) {
                            final List<BleAgentListener> listeners = new ArrayList<>(bleAgentListeners);
                            for (BleAgentListener listener : listeners) {
                                listener.btStatusChange(serialNumber, status);
                            }
                            listeners.clear();
                        }
                    } catch (Exception e) {
                        TntBleLog.w(TAG, e, "TntAgent-btStatusChange-" + status);
                    }
                }, "TntAgent-btStatusChange");
            }
        }

        @Override
        public void mtuChange(String serialNumber, int mtu, boolean isSuccess) {
            TntBleLog.i(TAG, "mtuChange:" + serialNumber);
            if (bleAgentListeners != null) {
                try {
                    final List<BleAgentListener> listeners = new ArrayList<>(bleAgentListeners);
                    for (BleAgentListener listener : listeners) {
                        listener.mtuChange(serialNumber, mtu, isSuccess);
                    }
                    listeners.clear();
                } catch (Exception e) {
                    TntBleLog.w(TAG, e, "TntAgent-mtuChange-" + mtu);
                }
            }
        }

        @Override
        public void handshakeWaitSure(String serialNumber, long waitTime) {
            TntBleLog.i(TAG, "handshakeWaitSure:" + serialNumber);
            if (bleAgentListeners != null) {
                try {
                    final List<BleAgentListener> listeners = new ArrayList<>(bleAgentListeners);
                    for (BleAgentListener listener : listeners) {
                        listener.handshakeWaitSure(serialNumber, waitTime);
                    }
                    listeners.clear();
                } catch (Exception e) {
                    TntBleLog.w(TAG, e, "TntAgent-handshakeWaitSure-" + waitTime);
                }
            }
        }

        @Override
        public void rssiChange(String serialNumber, int rssi) {
            if (bleAgentListeners != null) {
                try {
                    final List<BleAgentListener> listeners = new ArrayList<>(bleAgentListeners);
                    for (BleAgentListener listener : listeners) {
                        listener.rssiChange(serialNumber, rssi);
                    }
                    listeners.clear();
                } catch (Exception e) {
                    TntBleLog.w(TAG, e, "TntAgent-rssiChange-" + rssi);
                }
            }
        }

        @Override
        public void deviceSwitchWifiMode(String serialNumber, @NonNull BtCloseRsp rsp) {
            TntBleLog.i(TAG, "deviceSwitchWifiMode:" + serialNumber);
            if (bleAgentListeners != null) {
                try {
                    final List<BleAgentListener> listeners = new ArrayList<>(bleAgentListeners);
                    for (BleAgentListener listener : listeners) {
                        listener.deviceSwitchWifiMode(serialNumber, rsp);
                    }
                    listeners.clear();
                } catch (Exception e) {
                    TntBleLog.w(TAG, e, "TntAgent-deviceSwitchWifiMode-" + rsp);
                }
            }
        }

        @Override
        public void sendMoreFailDisconnect(String serialNumber) {
            TntBleLog.i(TAG, "sendMoreFailDisconnect:" + serialNumber);
            if (bleAgentListeners != null) {
                try {
                    final List<BleAgentListener> listeners = new ArrayList<>(bleAgentListeners);
                    for (BleAgentListener listener : listeners) {
                        listener.sendMoreFailDisconnect(serialNumber);
                    }
                    listeners.clear();
                } catch (Exception e) {
                    TntBleLog.w(TAG, e, "TntAgent-sendMoreFailDisconnect");
                }
            }
        }

        @Override
        public void batteryLevelUpdate(String serialNumber, int level) {
            TntBleLog.i(TAG, "batteryLevelUpdate:" + serialNumber);
            if (bleAgentListeners != null) {
                try {
                    final List<BleAgentListener> listeners = new ArrayList<>(bleAgentListeners);
                    for (BleAgentListener listener : listeners) {
                        listener.batteryLevelUpdate(serialNumber, level);
                    }
                    listeners.clear();
                } catch (Exception e) {
                    TntBleLog.w(TAG, e, "TntAgent-batteryLevelUpdate-" + level);
                }
            }
        }

        @Override
        public void chargingStatusChange(String serialNumber, boolean isCharging) {
            TntBleLog.i(TAG, "chargingStatusChange:" + serialNumber);
            if (bleAgentListeners != null) {
                try {
                    final List<BleAgentListener> listeners = new ArrayList<>(bleAgentListeners);
                    for (BleAgentListener listener : listeners) {
                        listener.chargingStatusChange(serialNumber, isCharging);
                    }
                    listeners.clear();
                } catch (Exception e) {
                    TntBleLog.w(TAG, e, "TntAgent-chargingStatusChange-" + isCharging);
                }
            }
        }

        @Override
        public void deviceOpRecordStart(String serialNumber, @NonNull RecordStartRsp rsp) {
            TntBleLog.i(TAG, "deviceOpRecordStart:" + serialNumber);
            if (bleAgentListeners != null) {
                try {
                    final List<BleAgentListener> listeners = new ArrayList<>(bleAgentListeners);
                    for (BleAgentListener listener : listeners) {
                        listener.deviceOpRecordStart(serialNumber, rsp);
                    }
                    listeners.clear();
                } catch (Exception e) {
                    TntBleLog.w(TAG, e, "TntAgent-deviceOpRecordStart-" + rsp);
                }
            }
        }

        @Override
        public void deviceOpRecordStop(String serialNumber, @NonNull RecordStopRsp rsp) {
            TntBleLog.i(TAG, "deviceOpRecordStop:" + serialNumber);
            if (bleAgentListeners != null) {
                try {
                    final List<BleAgentListener> listeners = new ArrayList<>(bleAgentListeners);
                    for (BleAgentListener listener : listeners) {
                        listener.deviceOpRecordStop(serialNumber, rsp);
                    }
                    listeners.clear();
                } catch (Exception e) {
                    TntBleLog.w(TAG, e, "TntAgent-deviceOpRecordStop-" + rsp);
                }
            }
        }

        @Override
        public void deviceOpStorageRsp(String serialNumber, @NonNull StorageRsp rsp) {
            TntBleLog.i(TAG, "deviceOpStorageRsp:" + serialNumber);
            if (bleAgentListeners != null) {
                try {
                    final List<BleAgentListener> listeners = new ArrayList<>(bleAgentListeners);
                    for (BleAgentListener listener : listeners) {
                        listener.deviceOpStorageRsp(serialNumber, rsp);
                    }
                    listeners.clear();
                } catch (Exception e) {
                    TntBleLog.w(TAG, e, "TntAgent-deviceOpStorageRsp-" + rsp);
                }
            }
        }

        @Override
        public void deviceStatusRsp(String serialNumber, @NonNull GetStateRsp rsp) {
            TntBleLog.i(TAG, "deviceStatusRsp:" + serialNumber);
            if (bleAgentListeners != null) {
                try {
                    final List<BleAgentListener> listeners = new ArrayList<>(bleAgentListeners);
                    for (BleAgentListener listener : listeners) {
                        listener.deviceStatusRsp(serialNumber, rsp);
                    }
                    listeners.clear();
                } catch (Exception e) {
                    TntBleLog.w(TAG, e, "TntAgent-deviceStatusRsp-" + rsp);
                }
            }
        }

        @Override
        public void deviceFotaResult(String serialNumber, @NonNull AppFotaPushRsp rsp) {
            TntBleLog.i(TAG, "deviceFotaResult:" + serialNumber);
            if (bleAgentListeners != null) {
                try {
                    final List<BleAgentListener> listeners = new ArrayList<>(bleAgentListeners);
                    for (BleAgentListener listener : listeners) {
                        listener.deviceFotaResult(serialNumber, rsp);
                    }
                    listeners.clear();
                } catch (Exception e) {
                    TntBleLog.w(TAG, e, "TntAgent-deviceFotaResult-" + rsp);
                }
            }
        }
    };
    /**
     * Attached to the single Wi-Fi agent. It keeps no state; every event is forwarded to the app
     * listeners on a new thread started for that event, so the order in which listeners see events
     * is not tied to the order the agent sent them.
     */
    public final WifiAgentListener wifiListener = new WifiAgentListener() {
        @Override
        public void wifiStatusChange(@NonNull WifiStatus lastStatus, @NonNull WifiStatus gStatus) {
            if (wifiAgentListeners != null) {
                ThreadUtil.runOnNewThread(() -> {
                    try {
                        if (wifiAgentListeners != null) {
                            final List<WifiAgentListener> listeners = new ArrayList<>(wifiAgentListeners);
                            for (WifiAgentListener listener : listeners) {
                                listener.wifiStatusChange(lastStatus, gStatus);
                            }
                            listeners.clear();
                        }
                    } catch (Exception e) {
                        TntBleLog.w(TAG, e, "TntAgent-wifiStatusChange-" + lastStatus);
                    }
                }, "TntAgent-wifiStatusChange");
            }
        }

        @Override
        public void wifiConnectFail(@NonNull Constants.ConnectWifiFailed code) {
            if (wifiAgentListeners != null) {
                ThreadUtil.runOnNewThread(() -> {
                    try {
                        if (wifiAgentListeners != null) {
                            final List<WifiAgentListener> listeners = new ArrayList<>(wifiAgentListeners);
                            for (WifiAgentListener listener : listeners) {
                                listener.wifiConnectFail(code);
                            }
                            listeners.clear();
                        }
                    } catch (Exception e) {
                        TntBleLog.w(TAG, e, "TntAgent-wifiConnectFail-" + code);
                    }
                }, "TntAgent-wifiConnectFail");
            }
        }

        @Override
        public void batteryLevelUpdate(boolean isCharging, int oriLevel, int level) {
            if (wifiAgentListeners != null) {
                ThreadUtil.runOnNewThread(() -> {
                    try {
                        if (wifiAgentListeners != null) {
                            final List<WifiAgentListener> listeners = new ArrayList<>(wifiAgentListeners);
                            for (WifiAgentListener listener : listeners) {
                                listener.batteryLevelUpdate(isCharging, oriLevel, level);
                            }
                            listeners.clear();
                        }
                    } catch (Exception e) {
                        TntBleLog.w(TAG, e, "TntAgent-batteryLevelUpdate-" + isCharging + "-" + oriLevel + "-" + level);
                    }
                }, "TntAgent-batteryLevelUpdate");
            }
        }

        @Override
        public void wifiConnected() {
            if (wifiAgentListeners != null) {
                ThreadUtil.runOnNewThread(() -> {
                    try {
                        if (wifiAgentListeners != null) {
                            final List<WifiAgentListener> listeners = new ArrayList<>(wifiAgentListeners);
                            for (WifiAgentListener listener : listeners) {
                                listener.wifiConnected();
                            }
                            listeners.clear();
                        }
                    } catch (Exception e) {
                        TntBleLog.w(TAG, e, "TntAgent-wifiConnected-");
                    }
                }, "TntAgent-wifiConnected");
            }
        }

        @Override
        public void wifiDisconnected() {
            if (wifiAgentListeners != null) {
                ThreadUtil.runOnNewThread(() -> {
                    try {
                        if (wifiAgentListeners != null) {
                            final List<WifiAgentListener> listeners = new ArrayList<>(wifiAgentListeners);
                            for (WifiAgentListener listener : listeners) {
                                listener.wifiDisconnected();
                            }
                            listeners.clear();
                        }
                    } catch (Exception e) {
                        TntBleLog.w(TAG, e, "TntAgent-wifiDisconnected-");
                    }
                }, "TntAgent-wifiDisconnected");
            }
        }

        @Override
        public void wifiScanFinish() {
            if (wifiAgentListeners != null) {
                ThreadUtil.runOnNewThread(() -> {
                    try {
                        if (wifiAgentListeners != null) {
                            final List<WifiAgentListener> listeners = new ArrayList<>(wifiAgentListeners);
                            for (WifiAgentListener listener : listeners) {
                                listener.wifiScanFinish();
                            }
                            listeners.clear();
                        }
                    } catch (Exception e) {
                        TntBleLog.w(TAG, e, "TntAgent-wifiScanFinish-");
                    }
                }, "TntAgent-wifiScanFinish");
            }
        }

        @Override
        public void clientConnected() {
            if (wifiAgentListeners != null) {
                ThreadUtil.runOnNewThread(() -> {
                    try {
                        if (wifiAgentListeners != null) {
                            final List<WifiAgentListener> listeners = new ArrayList<>(wifiAgentListeners);
                            for (WifiAgentListener listener : listeners) {
                                listener.clientConnected();
                            }
                            listeners.clear();
                        }
                    } catch (Exception e) {
                        TntBleLog.w(TAG, e, "TntAgent-clientConnected-");
                    }
                }, "TntAgent-clientConnected");
            }
        }

        @Override
        public void clientDisconnect() {
            if (wifiAgentListeners != null) {
                ThreadUtil.runOnNewThread(() -> {
                    try {
                        if (wifiAgentListeners != null) {
                            final List<WifiAgentListener> listeners = new ArrayList<>(wifiAgentListeners);
                            for (WifiAgentListener listener : listeners) {
                                listener.clientDisconnect();
                            }
                            listeners.clear();
                        }
                    } catch (Exception e) {
                        TntBleLog.w(TAG, e, "TntAgent-clientDisconnect-");
                    }
                }, "TntAgent-clientDisconnect");
            }
        }

        @Override
        public void clientTips(@NonNull TipsRsp rsp) {
            if (wifiAgentListeners != null) {
                ThreadUtil.runOnNewThread(() -> {
                    try {
                        if (wifiAgentListeners != null) {
                            final List<WifiAgentListener> listeners = new ArrayList<>(wifiAgentListeners);
                            for (WifiAgentListener listener : listeners) {
                                listener.clientTips(rsp);
                            }
                            listeners.clear();
                        }
                    } catch (Exception e) {
                        TntBleLog.w(TAG, e, "TntAgent-clientTips-" + rsp);
                    }
                }, "TntAgent-clientTips");
            }
        }

        @Override
        public void deviceSwitchBtMode(@NonNull WifiCloseRsp rsp) {
            if (wifiAgentListeners != null) {
                ThreadUtil.runOnNewThread(() -> {
                    try {
                        if (wifiAgentListeners != null) {
                            final List<WifiAgentListener> listeners = new ArrayList<>(wifiAgentListeners);
                            for (WifiAgentListener listener : listeners) {
                                listener.deviceSwitchBtMode(rsp);
                            }
                            listeners.clear();
                        }
                    } catch (Exception e) {
                        TntBleLog.w(TAG, e, "TntAgent-deviceSwitchBtMode-" + rsp);
                    }
                }, "TntAgent-deviceSwitchBtMode");
            }
        }
    };

    /**
     * Every agent gets the application context, so holding it in static fields does not keep an
     * Activity alive. The customer check runs in the background and does not hold up construction.
     * A direct call to this public constructor does not set instance.
     */
    public TntAgent(@NonNull Context context, @NonNull String appKey) {
        appContext = context.getApplicationContext();
        this.appKey = appKey;
        currentBleAgent = new BleAgent(context.getApplicationContext(), appKey);
        currentBleAgent.setServiceListener(bleListener);
        wifiAgent = new WifiAgentImpl(context.getApplicationContext(), appKey);
        wifiAgent.setListener(wifiListener);
        tryCheckCustomer();
    }

    /**
     * Returns null until init has run, and again after destroy.
     */
    public static TntAgent getInstant() {
        return instance;
    }

    /**
     * Creation is double-checked under the class lock so that concurrent first calls build one
     * object. Later calls return the existing instance and ignore the context and key they are
     * given.
     */
    @NonNull
    public static TntAgent init(@NonNull Context context, @NonNull String appKey) {
        if (instance == null) {
            synchronized (TntAgent.class) {
                if (instance == null) {
                    instance = new TntAgent(context, appKey);
                }
            }
        }
        return instance;
    }

    /**
     * Also resets DeviceAuth, so state kept there for the previous server choice is dropped.
     */
    public static void setIsUseChinaMainlandServer(boolean server) {
        isUseChinaMainlandServer = server;
        DeviceAuth.getInstance().reset();
    }

    /**
     * Creates the list on first use. The same listener can be added twice and then gets each event
     * twice; ArrayList.add always returns true here.
     */
    public boolean addBleAgentListeners(BleAgentListener listener) {
        if (null == bleAgentListeners) {
            bleAgentListeners = new ArrayList<>();
        }
        return bleAgentListeners.add(listener);
    }

    public boolean addWifiAgentListeners(WifiAgentListener listener) {
        if (null == wifiAgentListeners) {
            wifiAgentListeners = new ArrayList<>();
        }
        return wifiAgentListeners.add(listener);
    }

    /**
     * Empties the list but keeps the list object, so later add calls reuse it.
     */
    public void clearBleAgentListeners() {
        if (null == bleAgentListeners) {
            return;
        }
        bleAgentListeners.clear();
    }

    public void clearWifiAgentListeners() {
        if (null == wifiAgentListeners) {
            return;
        }
        wifiAgentListeners.clear();
    }

    /**
     * Pending, then current, then Wi-Fi agents are destroyed and set to null. The listener lists
     * are cleared and set to null so that dispatch threads already started find null and skip.
     * instance is cleared so the next init builds a fresh object, and the static audio settings
     * return to their defaults.
     */
    @SuppressLint("WrongConstant")
    public void destroy() {
        logMessage("--- onDestroy ---");
        if (pendingBleAgent != null) {
            pendingBleAgent.destroy();
        }
        pendingBleAgent = null;
        if (currentBleAgent != null) {
            currentBleAgent.destroy();
        }
        currentBleAgent = null;
        if (wifiAgent != null) {
            wifiAgent.destroy();
        }
        wifiAgent = null;
        if (bleAgentListeners != null) {
            bleAgentListeners.clear();
        }
        bleAgentListeners = null;
        if (wifiAgentListeners != null) {
            wifiAgentListeners.clear();
        }
        wifiAgentListeners = null;
        instance = null;
        OPUS_CHANNEL = 1;
        OPUS_FRAME_SIZE = 80;
        isNoNsAgc = false;
        isOggAudio = false;
    }

    public IBleAgent getBleAgent() {
        return currentBleAgent;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller affect what
     * switchBleAgent and switchTo choose.
     */
    public ArrayList<IBleAgent> getBleAgentArr() {
        return bleAgents;
    }

    /**
     * The token comes straight from the shared DeviceAuth object; nothing is cached here.
     */
    public String getToken() {
        return DeviceAuth.getInstance().getToken();
    }

    public IWifiAgent getWiFiAgent() {
        return wifiAgent;
    }

    /**
     * While the current agent is connected, a new pending agent is built with the same context,
     * key and listener, and it replaces any earlier pending reference. Otherwise the idle current
     * agent is returned for reuse, so no extra agent is made.
     */
    public IBleAgent newBleAgent() {
        if (currentBleAgent.isBtConnected()) {
            pendingBleAgent = new BleAgent(appContext, appKey);
            pendingBleAgent.setServiceListener(bleListener);
            return pendingBleAgent;
        }
        return currentBleAgent;
    }

    /**
     * Returns true when no list exists. Otherwise it returns ArrayList.remove's result, which
     * removes only the first occurrence of a listener added twice.
     */
    public boolean removeBleAgentListeners(BleAgentListener listener) {
        return bleAgentListeners == null || bleAgentListeners.remove(listener);
    }

    public boolean removeWifiAgentListeners(WifiAgentListener listener) {
        return wifiAgentListeners == null || wifiAgentListeners.remove(listener);
    }

    /**
     * A connected current agent is never replaced. Otherwise the last connected agent becomes
     * current and its audio settings are applied. For example, with the list [A, B] and a
     * disconnected current agent C, B becomes current. With an empty list the disconnected agent
     * stays current.
     */
    public void switchBleAgent() {
        if (currentBleAgent.isBtConnected()) {
            return;
        }
        if (bleAgents.size() > 0) {
            currentBleAgent = bleAgents.get(bleAgents.size() - 1);
            applyAudioConfig();
        }
    }

    /**
     * An index at or past the end is ignored, while a negative index makes ArrayList.get throw.
     * Unlike switchBleAgent, this leaves the static audio settings as they were.
     */
    public void switchTo(int index) {
        if (index >= bleAgents.size()) {
            return;
        }
        currentBleAgent = bleAgents.get(index);
    }

    /**
     * Runs on its own thread because it is called from the constructor, which would otherwise wait
     * for the check to finish.
     */
    public void tryCheckCustomer() {
        ThreadUtil.runOnNewThread(() -> {
            checkCustomer();
        }, "tryCheckCustomer");
    }

    /**
     * A failed check is only logged; nothing else is blocked or cleared because of it.
     */
    private void checkCustomer() {
        if (!DeviceAuth.getInstance().checkCustomer(appContext, appKey)) {
            TntBleLog.e(TAG, "!!!checkCustomer fail :" + appKey);
        }
    }

    private void logMessage(String message) {
        TntBleLog.i(TAG, message);
    }

    /**
     * Walks backward so that removing an entry does not shift the next one to check under the loop
     * index; every entry matching the serial is removed.
     */
    private void removeBleAgentBySerial(String serialNumber) {
        for (int i = bleAgents.size() - 1; i >= 0; i -= 1) {
            if (bleAgents.get(i).getSerialNumber() == serialNumber) {
                bleAgents.remove(i);
            }
        }
    }

    @SuppressLint("WrongConstant")
    private void applyAudioConfig() {
        // The frame size scales with the channel count at 80 per channel, so an agent reporting 2
        // channels gives 160.
        OPUS_CHANNEL = currentBleAgent.getAudioChannel();
        OPUS_FRAME_SIZE = currentBleAgent.getAudioChannel() * 80;
        isNoNsAgc = currentBleAgent.isNoNsAgc();
        isOggAudio = currentBleAgent.isOggAudio();
    }

    /**
     * The first agent whose serial equals the given one becomes current; if none matches, the
     * current agent stays. As with the index overload, the audio settings are not applied.
     */
    public void switchTo(String serialNumber) {
        for (IBleAgent agent : bleAgents) {
            if (agent.getSerialNumber().equals(serialNumber)) {
                currentBleAgent = agent;
                break;
            }
        }
    }
}
