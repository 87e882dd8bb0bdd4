/*
 * Drives one Bluetooth LE link: it scans, connects, runs queued GATT reads and writes, and routes
 * the peripheral's notifications back to callers. Connecting goes through connectGatt. On the
 * connected event a send loop starts and the MTU is requested; the first MTU result starts service
 * discovery, and CONNECTED is reported only after discovery. The loop dispatches one queued
 * request at a time through checkRequest, and the matching GATT completion ends it through
 * callbackRequest, which frees the loop for the next. Requests that expect replies also sit in
 * pendingResponses, where onCharacteristicChanged finds them by command code; reset clears all
 * per-link state.
 */
package app.ble.agent;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsatec.penblesdk.entity.BluetoothStatus;
import com.torsatec.penblesdk.utils.TntBleCommUtils;
import com.torsatec.penblesdk.utils.TntBleLog;

import app.request.BleRequest;
import app.ota.ThreadUtil;
import app.ota.ByteUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One instance holds at most one GATT link, one running scan and one adapter-state receiver at a
 * time. Public calls and the platform's GATT, scan and broadcast callbacks all act on the fields
 * below.
 */
public class BleOperation {
    private static final String TAG = "BluetoothLeOperation";

    /**
     * Set to null by onDestroy, while setCallback and connectGatt both need it, so onDestroy ends
     * this instance's use.
     */
    private Context context;
    /**
     * The platform returns null here where Bluetooth is absent; startScan and the adapter helpers
     * test for that before use.
     */
    private BluetoothAdapter adapter;
    private Callback2 callback = null;
    private StateReceiver stateReceiver = null;
    private BluetoothLeScanner scanner = null;
    private ScanListener scanCallback = null;
    /**
     * Handed to the scanner when startScan runs; an empty list puts no filter on the scan.
     */
    private final List<ScanFilter> scanFilters = new ArrayList<>();
    /**
     * Low latency mode scans continuously, trading more power for faster discovery.
     */
    private final ScanSettings scanSettings = new ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build();
    private BluetoothGatt gatt;
    private GattCallback gattCallback;
    private ExecutorService executor;

    /**
     * Holds whichever code was stored last: a connection state from connect or the GATT callback,
     * or an adapter state from StateReceiver. BluetoothStatus.findStatus maps it back, and NONE
     * means nothing has been stored since reset.
     */
    private int connectionState = BluetoothStatus.NONE.getStatus();
    /**
     * Set true as soon as the link reports connected, before MTU and service discovery finish, so
     * isConnected and the send loop already act on a link whose services may not be known.
     */
    private boolean connected = false;
    /**
     * When set, disconnect skips the DISCONNECTING report. The next disconnected event then
     * answers a pending code-5 request with an empty array, resets, and clears this flag without
     * any status report.
     */
    public boolean connectFailUseDisconnect = false;
    /**
     * MTU requested on each new link. A successful onMtuChanged overwrites it and reset leaves it
     * as is, so after one link agrees on 185, the next link asks for 185 instead of 255.
     */
    private int mtu = 255;
    /**
     * Tells the first MTU result on a link, which starts service discovery, apart from later ones,
     * which only go to the callback.
     */
    private boolean mtuNegotiated = false;
    private final LinkedBlockingQueue<BleRequest> requestQueue = new LinkedBlockingQueue<>();
    /**
     * Requests waiting for device notifications, matched by their command codes in findRequest. An
     * entry can outlive its GATT operation until a reply, findRequest pruning or removeResponses
     * removes it.
     */
    private final List<BleRequest> pendingResponses = Collections.synchronizedList(new LinkedList<>());
    /**
     * The one request whose GATT operation is in flight. It is volatile because the send loop
     * thread reads it while GATT callbacks clear it through callbackRequest.
     */
    private volatile BleRequest currentRequest;

    /**
     * Counts consecutive failed request completions; a successful completion, any incoming
     * notification or reset sets it back to zero.
     */
    private int sendFailCount = 0;
    private int maxSendFail = 5;
    /**
     * Counts reconnect attempts after status-133 disconnects; only reset clears it.
     */
    private int reconnectCount = 0;

    // Sends the queued requests one after another until the executor is shut down
    private final Runnable connectTask = new Runnable() {
        @Override
        public void run() {
            // The executor is read once, so this loop ends when its own executor shuts down, even
            // after a reconnect has stored a new one in the field.
            ExecutorService loopExecutor = executor;
            while (loopExecutor != null && !loopExecutor.isShutdown()) {
                // Only one request is in flight at a time. A new one is taken only after
                // callbackRequest or a failed dispatch has cleared currentRequest, and only while
                // connected, so queued requests wait through reconnects.
                if (currentRequest == null && isConnected()) {
                    BleRequest request = requestQueue.poll();
                    if (request != null) {
                        checkRequest(request);
                    }
                }
            }
        }
    };

    /**
     * These static accessors let code holding an instance read the executor, queue and in-flight
     * request. They can also dispatch a request through checkRequest, or end the current request
     * with a chosen response and status, which counts toward the failure limit like any other
     * completion.
     */
    public static ExecutorService getExecutor(BleOperation o) { return o.executor; }
    public static LinkedBlockingQueue<BleRequest> getRequestQueue(BleOperation o) { return o.requestQueue; }
    public static BleRequest getCurrentRequest(BleOperation o) { return o.currentRequest; }
    public static boolean dispatchRequestOf(BleOperation o, BleRequest request) { return o.checkRequest(request); }
    public static void failCurrentRequestOf(BleOperation o, byte[] response, int status) { o.callbackRequest(response, status); }

    public BleOperation(Context context) {
        this.context = context;
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * callback is cleared first so the disconnect inside reset reports nothing. The receiver is
     * unregistered before context is dropped because unregistering needs it.
     */
    public void onDestroy() {
        logInfo("--- onDestroy ---");
        callback = null;
        reset();
        unregisterStateReceiver();
        adapter = null;
        context = null;
    }

    public int getProtocolVersion() {
        return 0;
    }

    /**
     * True only when there is a default adapter and the system declares the LE feature.
     */
    public boolean hasBleFeature() {
        boolean hasBluetooth = adapter != null;
        return hasBluetooth && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public BluetoothDevice getConnectedDevice() {
        return isConnected() ? gatt.getDevice() : null;
    }

    public boolean isConnected() {
        return gatt != null && connected;
    }

    /**
     * Opens a direct GATT link (autoConnect false) to the given address; the outcome arrives later
     * in GattCallback.onConnectionStateChange. Empty addresses are ignored, and so are calls made
     * while already connected.
     */
    public void connect(String mac) {
        if (TextUtils.isEmpty(mac)) {
            logWarning("not connect mac isEmpty");
            return;
        }

        if (isConnected()) {
            logWarning("wifiConnected,not connect:" + mac);
            return;
        }

        // A leftover GATT object from an earlier attempt is closed first, freeing its client so
        // its events stop arriving.
        if (gatt != null) {
            try {
                gatt.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            gatt = null;
        }
        if (gattCallback != null) {
            gattCallback = null;
        }

        // getRemoteDevice throws IllegalArgumentException for a string that is not a valid
        // Bluetooth address, and nothing here catches it.
        BluetoothDevice conBtDevice = adapter.getRemoteDevice(mac);
        logInfo("start connect conBtDevice name:" + conBtDevice.getName() + " mac:" + conBtDevice.getAddress());
        gattCallback = new GattCallback();
        gatt = conBtDevice.connectGatt(context, false, gattCallback);
        // CONNECTING is reported only when it is not already the stored state. The status-133
        // retry path stores it beforehand, so a retry does not report CONNECTING a second time.
        if (gatt != null && connectionState != BluetoothStatus.CONNECTING.getStatus()) {
            connectionState = BluetoothStatus.CONNECTING.getStatus();
            if (callback != null) {
                callback.onStatusChanged(BluetoothStatus.CONNECTING);
            }
        }
    }

    /**
     * Returns false when there is no adapter, a scan is running, LE is unsupported, the scanner is
     * unavailable (as when Bluetooth is off) or startScan throws. Results go to
     * Callback2.onScanResult2.
     */
    public boolean startScan() {
        if (adapter == null) {
            return false;
        }
        // A non-null scanner marks a running scan, so a second start is refused until stopScan
        // clears it.
        if (scanner != null) {
            return false;
        }
        if (!hasBleFeature()) {
            return false;
        }
        scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return false;
        }
        scanCallback = new ScanListener();
        logInfo("startScanBLE");
        try {
            scanner.startScan(scanFilters, scanSettings, scanCallback);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public void clearScanFilters() {
        scanFilters.clear();
    }

    public boolean addScanFilter(ScanFilter filter) {
        return scanFilters.add(filter);
    }

    public boolean removeScanFilter(ScanFilter filter) {
        return scanFilters.remove(filter);
    }

    /**
     * If stopScan throws, scanner stays set, so isScanning keeps returning true and startScan
     * keeps refusing until a later stopScan succeeds.
     */
    public boolean stopScan() {
        if (scanner == null) {
            return false;
        }
        logInfo("stopScanBLE");
        try {
            scanner.stopScan(scanCallback);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        scanCallback = null;
        scanner = null;
        return true;
    }

    /**
     * Queues a descriptor write that turns on notifications or indications for penWriteUuid, whose
     * changes onCharacteristicChanged parses. The request is queued before the descriptor lookup,
     * so it stays queued even when false comes back because the link or characteristic is missing.
     */
    public boolean enableNotify(ResponseCallback callback) {
        BleRequest request = new BleRequest(BleRequest.RequestType.DescriptorWrite, BleUuids.penServiceUuid, BleUuids.penWriteUuid, true, callback, null);
        request.setTime(System.currentTimeMillis());
        boolean add = requestQueue.add(request);
        // configureDescriptor sets the descriptor value here, and checkRequest sets it again when
        // the queued request is sent.
        BluetoothGattDescriptor descriptor = configureDescriptor(request.getServiceUuid(), request.getCharacteristicUuid(), true);
        if (descriptor == null) {
            return false;
        }
        // setCharacteristicNotification only switches delivery on this side; the peripheral starts
        // sending once the queued descriptor write has gone through.
        boolean b = gatt.setCharacteristicNotification(descriptor.getCharacteristic(), true);
        return b && add;
    }

    /**
     * Drops every pending response whose codes include code, so later type-1 replies with that
     * command type go to Callback2.onData instead.
     */
    public void removeResponses(int code) {
        // The list's own lock keeps the GATT callbacks out while it is walked by index.
        synchronized (pendingResponses) {
            if (pendingResponses.size() > 0) {
                // Walking from the end keeps the indexes of unvisited entries valid while entries
                // are removed.
                for (int i = pendingResponses.size() - 1; i >= 0; i--) {
                    int[] codes = pendingResponses.get(i).getCodes();
                    if (containsCode(codes, code)) {
                        pendingResponses.remove(i);
                        TntBleLog.i(TAG, "removeResponseBean:" + Arrays.toString(codes));
                    }
                }
            }
        }
    }

    /**
     * Queues a write of data to penNotifyUuid. codes name the command types of the expected
     * replies, and with a dataCallback the request is also kept in pendingResponses for them.
     * callback hears the write's own completion; the method is synchronized on this instance like
     * checkRequest.
     */
    public synchronized boolean sendData(int[] codes, byte[] data, ResponseCallback callback, DataCallback dataCallback) {
        TntBleLog.d(TAG, "sendData:" + TntBleCommUtils.getInstance().bytesToHexString(data));
        return enqueueCharacteristicWrite(BleUuids.penServiceUuid, BleUuids.penNotifyUuid, codes, data, callback, dataCallback);
    }

    /**
     * Both priority calls use gatt without a null check, so they need a link object from connect.
     */
    public void requestHighPriority() {
        gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
    }

    public void requestLowPowerConnection() {
        gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_LOW_POWER);
    }

    /**
     * Works like enableNotify but for the battery level characteristic, whose changes arrive as
     * onBatteryLevel. With enable false, checkRequest writes the request's own data as the
     * descriptor value.
     */
    public boolean setBatteryNotify(boolean enable, ResponseCallback callback) {
        BleRequest request = new BleRequest(BleRequest.RequestType.DescriptorWrite, BleUuids.batteryServiceUuid, BleUuids.batteryLevelUuid, enable, callback, null);
        request.setTime(System.currentTimeMillis());
        boolean add = requestQueue.add(request);
        BluetoothGattDescriptor descriptor = configureDescriptor(request.getServiceUuid(), request.getCharacteristicUuid(), enable);
        if (descriptor == null) {
            return false;
        }
        boolean b = gatt.setCharacteristicNotification(descriptor.getCharacteristic(), enable);
        return b && add;
    }

    /**
     * Queued with code -1 and no data callback, so it never enters pendingResponses. The level
     * comes back through callback when the read completes.
     */
    public boolean readBatteryLevel(ResponseCallback callback) {
        return enqueueCharacteristicRead(BleUuids.batteryServiceUuid, BleUuids.batteryLevelUuid, new int[]{-1}, callback, null);
    }

    public int getMaxSendFail() {
        return maxSendFail;
    }

    /**
     * Values of zero or below fall back to 5. With a limit of n, the (n+1)th consecutive failure
     * drops the link; for example, 3 disconnects on the fourth.
     */
    public void setMaxSendFail(int maxSendFail) {
        this.maxSendFail = maxSendFail <= 0 ? 5 : maxSendFail;
    }

    /**
     * Tears down the link and clears all per-link state. disconnect runs first while gatt is still
     * set, close then frees the GATT client, and shutting down the executor ends the send loop.
     * The stored mtu and the scan state are left as they are.
     */
    public void reset() {
        disconnect();
        if (gatt != null) {
            gatt.close();
        }
        if (executor != null) {
            executor.shutdown();
        }
        sendFailCount = 0;
        reconnectCount = 0;
        executor = null;
        connected = false;
        gatt = null;
        gattCallback = null;
        mtuNegotiated = false;
        // Queued and pending requests are dropped without their callbacks being called.
        requestQueue.clear();
        pendingResponses.clear();
        currentRequest = null;
        connectionState = BluetoothStatus.NONE.getStatus();
    }

    public boolean enableAdapter() {
        return adapter != null && adapter.enable();
    }

    public boolean isAdapterEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    /**
     * True when the adapter is already off; otherwise it returns the result of asking the adapter
     * to turn off.
     */
    public boolean disableAdapter() {
        return adapter != null && (!adapter.isEnabled() || adapter.disable());
    }

    public boolean isScanning() {
        return adapter != null && scanner != null;
    }

    /**
     * With nothing stored since reset, this falls back to the adapter's own state, so a caller can
     * see, for example, OFF before any connection; otherwise it maps the last stored state.
     */
    public BluetoothStatus getConnectionStatus() {
        if (connectionState == BluetoothStatus.NONE.getStatus()) {
            return adapter != null ? BluetoothStatus.findStatus(adapter.getState()) : BluetoothStatus.NONE;
        }
        return getBluetoothStatus();
    }

    @SuppressLint("WrongConstant")
    private BluetoothStatus getBluetoothStatus() {
        return BluetoothStatus.findStatus(connectionState);
    }

    /**
     * The value arrives later in onReadRemoteRssi and goes to Callback2.onRssi. False means not
     * connected or the platform refused the request.
     */
    public boolean readRemoteRssi() {
        if (!isConnected()) {
            return false;
        }
        logInfo("start readRemoteRssi");
        return gatt.readRemoteRssi();
    }

    /**
     * After a link's first negotiation, results go to Callback2.onMtuChanged2, and a success also
     * updates the stored mtu.
     */
    public boolean requestMtu(int mtu) {
        if (!isConnected()) {
            return false;
        }
        logInfo("start requestMtu " + mtu);
        return gatt.requestMtu(mtu);
    }

    /**
     * Does nothing unless connected and not already disconnecting. The final state comes through
     * onConnectionStateChange, which resets on DISCONNECTED.
     */
    public void disconnect() {
        if (isConnected() && getBluetoothStatus() != BluetoothStatus.DISCONNECTING) {
            if (!connectFailUseDisconnect) {
                connectionState = BluetoothStatus.DISCONNECTING.getStatus();
                if (callback != null) {
                    callback.onStatusChanged(BluetoothStatus.DISCONNECTING);
                }
            }
            logInfo("start disconnect");
            gatt.disconnect();
        }
    }

    /**
     * A non-null callback registers a receiver for adapter on/off changes, and null unregisters
     * it; context must still be set.
     */
    public void setCallback(Callback2 callback) {
        this.callback = callback;
        if (callback != null) {
            registerStateReceiver();
        } else {
            unregisterStateReceiver();
        }
    }

    /**
     * Makes bleRequest the in-flight request and starts its GATT operation. If the target is
     * missing, it prunes pendingResponses for each code, clears currentRequest and returns false
     * with no callback. If the platform refuses to start the operation, callbackRequest ends the
     * request at once with status -99, which counts as a failure. True means the outcome arrives
     * through callbackRequest.
     */
    private synchronized boolean checkRequest(BleRequest bleRequest) {
        if (!isConnected() || bleRequest == null) {
            return false;
        }
        currentRequest = bleRequest;
        TntBleLog.i(TAG, ByteUtil.bytesToHex(currentRequest.getData()) + "-checkRequest-" + Arrays.toString(currentRequest.getCodes()));
        switch (bleRequest.getType()) {
            case CharacteristicWrite: {
                BluetoothGattCharacteristic characteristic =
                        getCharacteristic(bleRequest.getServiceUuid(), bleRequest.getCharacteristicUuid());
                if (characteristic == null) {
                    // findRequest's result is unused here; the call only removes older entries
                    // that share a code, keeping the newest one.
                    for (int code : bleRequest.getCodes()) {
                        findRequest(code);
                    }
                    currentRequest = null;
                    return false;
                }
                // The value is set on the characteristic object just before the write, because
                // writeCharacteristic sends whatever value the object holds.
                characteristic.setValue(bleRequest.getData());
                logCharacteristic("CharacteristicWrite", characteristic);
                if (!gatt.writeCharacteristic(characteristic)) {
                    callbackRequest(null, -99);
                }
                return true;
            }
            case CharacteristicRead: {
                BluetoothGattCharacteristic characteristic =
                        getCharacteristic(bleRequest.getServiceUuid(), bleRequest.getCharacteristicUuid());
                if (characteristic == null) {
                    for (int code : bleRequest.getCodes()) {
                        findRequest(code);
                    }
                    currentRequest = null;
                    return false;
                }
                logCharacteristic("CharacteristicRead", characteristic);
                if (!gatt.readCharacteristic(characteristic)) {
                    callbackRequest(null, -99);
                }
                return true;
            }
            case DescriptorWrite: {
                BluetoothGattDescriptor descriptor;
                // Enabling recomputes the notify or indicate value from the characteristic's
                // properties; disabling writes the request's own data instead.
                if (bleRequest.isEnable()) {
                    descriptor = configureDescriptor(
                            bleRequest.getServiceUuid(),
                            bleRequest.getCharacteristicUuid(),
                            bleRequest.isEnable());
                } else {
                    descriptor = getDescriptor(bleRequest.getServiceUuid(), bleRequest.getCharacteristicUuid());
                }
                if (descriptor == null) {
                    for (int code : bleRequest.getCodes()) {
                        findRequest(code);
                    }
                    currentRequest = null;
                    return false;
                }
                if (!bleRequest.isEnable()) {
                    descriptor.setValue(bleRequest.getData());
                }
                logDescriptor("DescriptorWrite", descriptor);
                if (!gatt.writeDescriptor(descriptor)) {
                    callbackRequest(null, -99);
                }
                return true;
            }
            case DescriptorRead: {
                BluetoothGattDescriptor descriptor =
                        getDescriptor(bleRequest.getServiceUuid(), bleRequest.getCharacteristicUuid());
                if (descriptor == null) {
                    for (int code : bleRequest.getCodes()) {
                        findRequest(code);
                    }
                    currentRequest = null;
                    return false;
                }
                logDescriptor("DescriptorRead", descriptor);
                if (!gatt.readDescriptor(descriptor)) {
                    callbackRequest(null, -99);
                }
                return true;
            }
            default: {
                currentRequest = null;
                return false;
            }
        }
    }

    /**
     * Ends the in-flight request: it counts failures, gives response and status to the request's
     * callback, then clears currentRequest so the loop can take the next request. It does nothing
     * when no request is in flight.
     */
    private void callbackRequest(byte[] response, int status) {
        if (currentRequest == null) {
            return;
        }
        ResponseCallback responseCallback = currentRequest.getCallback();
        TntBleLog.i(TAG, ByteUtil.bytesToHex(currentRequest.getData()) + "-callBackRequest:" + Arrays.toString(currentRequest.getCodes()) + " status:" + status);
        // With the default limit 5, failures one to five are only counted. The sixth makes the
        // count 6 > 5, drops every queued and pending request and, if connected, disconnects and
        // reports onReconnectionFailed. The count stays above the limit until a success, a
        // notification or reset clears it.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            sendFailCount++;
            TntBleLog.i(TAG, "sendFailCount:" + sendFailCount);
            if (sendFailCount > maxSendFail) {
                requestQueue.clear();
                pendingResponses.clear();
                if (isConnected()) {
                    gatt.disconnect();
                    if (callback != null) {
                        callback.onReconnectionFailed();
                    }
                }
            }
        } else {
            sendFailCount = 0;
        }
        // The request's callback still runs after a drop, with the failing status.
        if (responseCallback != null) {
            responseCallback.onData(response, status);
        }
        currentRequest = null;
    }

    /**
     * Returns the most recently added pending request whose codes list code, without removing it,
     * and removes any older entries that also list it; it returns null when none matches. For
     * example, entries A(5), B(7), C(5) in that order lose A and return C.
     */
    private BleRequest findRequest(int code) {
        synchronized (pendingResponses) {
            int size = pendingResponses.size();
            if (size <= 0) {
                return null;
            }
            BleRequest bleRequestBean = null;
            for (int i = pendingResponses.size() - 1; i >= 0; i--) {
                if (containsCode(pendingResponses.get(i).getCodes(), code)) {
                    if (bleRequestBean == null) {
                        bleRequestBean = pendingResponses.get(i);
                    } else {
                        pendingResponses.remove(i);
                    }
                }
            }
            return bleRequestBean;
        }
    }

    /**
     * A read enters pendingResponses only when it was queued and dataCallback is non-null, because
     * the condition groups as (add && dataCallback != null). Otherwise the result is add.
     */
    private boolean enqueueCharacteristicRead(UUID serviceUuid, UUID characteristicUuid, int[] codes, ResponseCallback callback, DataCallback dataCallback) {
        BleRequest request = new BleRequest(BleRequest.RequestType.CharacteristicRead, codes, serviceUuid, characteristicUuid, null, callback, dataCallback);
        request.setTime(System.currentTimeMillis());
        boolean add = requestQueue.add(request);
        return add && dataCallback != null ? pendingResponses.add(request) : add;
    }

    /**
     * Same rule as the read: with a dataCallback the request is also registered for replies under
     * its codes, and the result is that registration's outcome.
     */
    private boolean enqueueCharacteristicWrite(UUID serviceUuid, UUID characteristicUuid, int[] codes, byte[] data, ResponseCallback callback, DataCallback dataCallback) {
        BleRequest request = new BleRequest(BleRequest.RequestType.CharacteristicWrite, codes, serviceUuid, characteristicUuid, data, callback, dataCallback);
        request.setTime(System.currentTimeMillis());
        boolean add = requestQueue.add(request);
        return add && dataCallback != null ? pendingResponses.add(request) : add;
    }

    /**
     * An empty codes array never matches.
     */
    private boolean containsCode(int[] codes, int code) {
        for (int i : codes) {
            if (i == code) return true;
        }
        return false;
    }

    @Nullable
    private BluetoothGattCharacteristic getCharacteristic(UUID serviceUuid, UUID uuid) {
        BluetoothGatt gatt = this.gatt;
        if (gatt == null) {
            return null;
        }
        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service == null) {
            return null;
        }
        return service.getCharacteristic(uuid);
    }

    /**
     * Writes straight to penNotifyUuid, outside the queue and without setting currentRequest.
     */
    public boolean writeCharacteristic(byte[] response) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(BleUuids.penServiceUuid, BleUuids.penNotifyUuid);
        if (characteristic == null) {
            return false;
        }
        characteristic.setValue(response);
        logCharacteristic("CharacteristicWrite", characteristic);
        return gatt.writeCharacteristic(characteristic);
    }

    /**
     * Returns the characteristic's client configuration descriptor with its value set for the
     * wanted mode, or null when the characteristic or descriptor is missing. The value is only set
     * on the object; nothing is written to the peripheral yet.
     */
    private BluetoothGattDescriptor configureDescriptor(UUID serviceUuid, UUID uuid, boolean enable) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(serviceUuid, uuid);
        if (characteristic == null) {
            return null;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(BleUuids.clientConfigUuid);
        if (descriptor == null) {
            return null;
        }
        // Indication wins whenever the PROPERTY_INDICATE bit (0x20) is set, even if notify (0x10)
        // is set too: properties 0x30 give the indicate value, while 0x10 alone gives the notify
        // value.
        boolean indicate = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0;
        if (enable) {
            descriptor.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        } else {
            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }
        return descriptor;
    }

    /**
     * Unlike configureDescriptor, this leaves the descriptor's value as it is.
     */
    private BluetoothGattDescriptor getDescriptor(UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(serviceUuid, characteristicUuid);
        if (characteristic == null) {
            return null;
        }
        return characteristic.getDescriptor(BleUuids.clientConfigUuid);
    }

    private void logCharacteristic(String operation, BluetoothGattCharacteristic characteristic) {
        // The hex string is built only when logging is on and its level is 3 or lower, so the
        // conversion is skipped otherwise.
        if (TntBleLog.printLog && TntBleLog.logLevel <= 3) {
            TntBleLog.d(
                    TAG, (characteristic.getUuid()
                            + " " + operation + " Arrays_value: " + ByteUtil.bytesToHex(characteristic.getValue()))
            );
        }
    }

    private void logDescriptor(String operation, BluetoothGattDescriptor descriptor) {
        if (TntBleLog.printLog && TntBleLog.logLevel <= 3) {
            TntBleLog.d(
                    TAG, (descriptor.getCharacteristic().getUuid() + "(" + descriptor.getUuid() + ")" +
                            " " + operation + " Arrays_value: " + ByteUtil.bytesToHex(descriptor.getValue()))
            );
        }
    }

    /**
     * Called once per link, after the first successful MTU exchange; results come to
     * onServicesDiscovered.
     */
    private boolean discoverServices() {
        if (!isConnected()) {
            return false;
        }
        logInfo("start discoverServices");
        return gatt.discoverServices();
    }

    private void registerStateReceiver() {
        stateReceiver = new StateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(stateReceiver, filter);
    }

    /**
     * Errors from unregistering, such as for a receiver that is no longer registered, are ignored
     * so teardown goes on.
     */
    private void unregisterStateReceiver() {
        if (stateReceiver != null) {
            try {
                context.unregisterReceiver(stateReceiver);
            } catch (Exception e) {
                //ignore
            }
            stateReceiver = null;
        }
    }

    private void logInfo(String message) {
        TntBleLog.i(TAG, message);
    }

    private void logWarning(String message) {
        TntBleLog.w(TAG, message);
    }

    private void logError(String message) {
        TntBleLog.e(TAG, message);
    }

    /**
     * Forwards each single result to the callback and reports failures. Batch results, which come
     * only when a report delay is set, are just logged.
     */
    private class ScanListener extends ScanCallback {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            if (callback != null) {
                callback.onScanResult2(result);
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            logInfo("onBatchScanResults: " + Arrays.deepToString(results.toArray()));
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            logError("onScanFailed. errorCode: " + errorCode);
            if (callback != null) {
                callback.onScanFailed2(errorCode);
            }
        }
    }

    /**
     * Tracks adapter on/off changes: the new adapter state is stored in connectionState and
     * reported, and on OFF all link state is reset.
     */
    private class StateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // -1 marks a missing extra; it is stored and mapped through findStatus like any
                // other value.
                int newState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                connectionState = newState;
                BluetoothStatus state = BluetoothStatus.findStatus(newState);
                logInfo("BtStatusReceiver: " + state.toString());
                if (callback != null) {
                    callback.onStatusChanged(state);
                }
                if (state == BluetoothStatus.OFF) {
                    reset();
                }
            }
        }
    }

    /**
     * Receives the platform's GATT events for the current link on a platform binder thread. It
     * drives the connect sequence, request completion and notification routing.
     */
    public class GattCallback extends BluetoothGattCallback {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int errorCode, int newState) {
            super.onConnectionStateChange(gatt, errorCode, newState);
            BluetoothStatus state = BluetoothStatus.findStatus(newState);
            logInfo("onConnectionStateChange:errorCode: " + errorCode + " newState: " + state + " isConnectFailUseDisConnect:" + connectFailUseDisconnect);
            // Reports that repeat the stored state, such as a second DISCONNECTED, change nothing.
            if (connectionState == newState) {
                return;
            }
            connectionState = newState;
            switch (newState) {
                // The send loop starts before connected is set, and it waits until isConnected
                // holds. The MTU request begins setup, and the return skips the status report so
                // CONNECTED is reported only after service discovery.
                case BluetoothProfile.STATE_CONNECTED: {
                    executor = ThreadUtil.createThreadPool("ble-loops");
                    executor.execute(connectTask);
                    connected = true;
                    if (!requestMtu(mtu)) {
                        disconnect();
                    }
                    return;
                }
                case BluetoothProfile.STATE_DISCONNECTED: {
                    // Disconnects made with connectFailUseDisconnect set end here: a pending
                    // code-5 request gets an empty reply, then everything resets with no status
                    // report.
                    if (connectFailUseDisconnect) {
                        BleRequest bleRequestBean = findRequest(5);
                        if (bleRequestBean != null) {
                            Log.i(TAG, "depair bleRequestBean != null");
                            DataCallback response = bleRequestBean.getDataCallback();
                            if (response != null) {
                                Log.i(TAG, "depair response != null");
                                response.onBytes(new byte[]{});
                            }
                        } else {
                            Log.i(TAG, "depair bleRequestBean == null");
                        }
                        reset();
                        connectFailUseDisconnect = false;
                        return;
                    }
                    // Status 133 retries the same address up to five times; the sixth such
                    // disconnect falls through to the normal reset and report.
                    if (errorCode == 133) {
                        reconnectCount++;
                        logWarning("reconnectBleCount:" + reconnectCount);
                        if (reconnectCount <= 5) {
                            if (BleOperation.this.gatt != null) {
                                // Storing CONNECTING first keeps connect from reporting CONNECTING
                                // again. The address is read from the old gatt, which connect then
                                // closes.
                                connectionState = BluetoothStatus.CONNECTING.getStatus();
                                // The dropped link is no longer connected: its send loop ends, and connect opens a new
                                // link that negotiates its MTU and discovers its services again.
                                connected = false;
                                mtuNegotiated = false;
                                if (executor != null) {
                                    executor.shutdown();
                                }
                                connect(BleOperation.this.gatt.getDevice().getAddress());
                                return;
                            } else {
                                logWarning("bluetoothGatt is null");
                            }
                        }
                    } else {
                        // Any other disconnect also answers a pending code-5 request with an empty
                        // reply before the reset.
                        BleRequest bleRequestBean = findRequest(5);
                        if (bleRequestBean != null) {
                            Log.i(TAG, "depair bleRequestBean != null");
                            DataCallback response = bleRequestBean.getDataCallback();
                            if (response != null) {
                                Log.i(TAG, "depair response != null");
                                response.onBytes(new byte[]{});
                            }
                        } else {
                            Log.i(TAG, "depair bleRequestBean == null");
                        }
                    }
                    // Reached for every disconnect that is not retried; DISCONNECTED is reported
                    // after the reset.
                    reset();
                    break;
                }
            }
            // CONNECTING and DISCONNECTING reports from the platform also arrive here after being
            // stored.
            if (callback != null) {
                callback.onStatusChanged(state);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            logInfo("onServicesDiscovered status: " + status);
            // A failed discovery drops the link, and a successful one is the only place CONNECTED
            // is reported.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                disconnect();
                return;
            }
            connectionState = BluetoothStatus.CONNECTED.getStatus();
            if (callback != null) {
                callback.onStatusChanged(BluetoothStatus.CONNECTED);
            }
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyUpdate(gatt, txPhy, rxPhy, status);
            logInfo("" + txPhy + "" + rxPhy + " status:" + status);
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyRead(gatt, txPhy, rxPhy, status);
            logInfo("" + txPhy + "" + rxPhy + " status:" + status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
            logInfo("onReliableWriteCompleted: " + status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            logInfo("onReadRemoteRssi: " + rssi + " status: " + status);
            if (callback != null) {
                callback.onRssi(rssi, status);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            logInfo("" + mtu + " status: " + status);
            // Example: asking for 255 and getting 185 with success stores 185, while a failed
            // result keeps the old value.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BleOperation.this.mtu = mtu;
            }
            // The first result on a link decides setup: failure disconnects, and success starts
            // service discovery.
            if (!mtuNegotiated) {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    disconnect();
                    return;
                } else {
                    mtuNegotiated = true;
                }
                if (!discoverServices()) {
                    disconnect();
                }
            } else {
                if (callback != null) {
                    callback.onMtuChanged2(mtu, status);
                }
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            logDescriptor("onDescriptorWrite: " + status, descriptor);
            // Completions are matched to the in-flight request only by characteristic UUID. A
            // completion for another characteristic leaves currentRequest set, so the loop keeps
            // waiting.
            if (currentRequest != null && !currentRequest.isFinished()
                    && Objects.equals(currentRequest.getCharacteristicUuid(), descriptor.getCharacteristic().getUuid())) {
                callbackRequest(descriptor.getValue(), status);
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            logDescriptor("onDescriptorRead: " + status, descriptor);
            if (currentRequest != null && !currentRequest.isFinished()
                    && Objects.equals(
                    currentRequest.getCharacteristicUuid(),
                    descriptor.getCharacteristic().getUuid()
            )) {
                // The descriptor value read from the device becomes the response for the request's
                // callback.
                callbackRequest(descriptor.getValue(), status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            logCharacteristic("onCharacteristicWrite: " + status, characteristic);
            if (currentRequest != null && !currentRequest.isFinished()
                    && Objects.equals(
                    currentRequest.getCharacteristicUuid(),
                    characteristic.getUuid()
            )) {
                // For a write, the response passed on is the characteristic's value as it was
                // written.
                callbackRequest(characteristic.getValue(), status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            logCharacteristic("onCharacteristicRead: " + status, characteristic);
            if (currentRequest != null && !currentRequest.isFinished()
                    && Objects.equals(
                    currentRequest.getCharacteristicUuid(),
                    characteristic.getUuid()
            )) {
                // The value read from the device becomes the response for the request's callback.
                callbackRequest(characteristic.getValue(), status);
            }
        }

        @Override
        public synchronized void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            logCharacteristic("onCharacteristicChanged-Thread:" + Thread.currentThread().getName(), characteristic);
            sendFailCount = 0;
            // Battery changes go to onBatteryLevel on a new thread and skip the parsing below;
            // without a callback they are dropped.
            if (BleUuids.batteryLevelUuid.equals(characteristic.getUuid())) {
                if (callback != null) {
                    ThreadUtil.runOnNewThread(() -> notifyBatteryLevel(characteristic), "batteryLevelUpdate");
                }
                return;
            }
            byte[] value = characteristic.getValue();
            // Only non-empty values from penWriteUuid are parsed. The message type is read at
            // offset 0 and, for type 1, the command type at offset 1.
            if (BleUuids.penWriteUuid.equals(characteristic.getUuid()) && value != null && value.length > 0) {
                switch (TntBleCommUtils.getInstance().getMessageType(value, 0)) {
                    // Type-1 replies go to the newest pending request that lists their command
                    // type, or to Callback2.onData on a new thread when none does.
                    case 1: {
                        int cmdType = TntBleCommUtils.getInstance().getCommandType(value, 1);
                        TntBleLog.i(TAG, "cmd type:" + cmdType);
                        BleRequest bleRequestBean = findRequest(cmdType);
                        if (bleRequestBean != null) {
                            // Requests for the listed command types stay pending for further
                            // replies; a request for any other type is removed after this reply.
                            switch (cmdType) {
                                case 11:
                                case 26:
                                case 28:
                                case 35:
                                case 50:
                                case 52:
                                case 61:
                                    //不要移除
                                    break;
                                default:
                                    pendingResponses.remove(bleRequestBean);
                                    break;
                            }
                            DataCallback response = bleRequestBean.getDataCallback();
                            if (response != null) {
                                TntBleLog.i(TAG, "onCallback: " + cmdType);
                                // The listed types, plus 20, are delivered on this thread in
                                // arrival order; every other type is handed to a new thread of its
                                // own.
                                if (cmdType == 11 || cmdType == 20 || cmdType == 26 || cmdType == 28
                                        || cmdType == 35 || cmdType == 50 || cmdType == 52
                                        || cmdType == 61) {
                                    response.onBytes(value);
                                } else {
                                    ThreadUtil.runOnNewThread(() -> response.onBytes(value), cmdType + "-onCallback");
                                }
                            }
                        } else {
                            if (callback != null) {
                                ThreadUtil.runOnNewThread(() -> notifyData(value), "bleNotify");
                            }
                        }
                        break;
                    }
                    // Type 2 goes to the pending code-29 request and type 4 to code 101. Both
                    // requests stay pending, and other message types are ignored.
                    case 2: {
                        BleRequest bleRequestBean = findRequest(29);
                        if (bleRequestBean != null) {
                            DataCallback response = bleRequestBean.getDataCallback();
                            if (response != null) {
                                response.onBytes(value);
                            }
                        } else {
                            logWarning("File Sync Callback is Null");
                        }
                        break;
                    }
                    case 4: {
                        BleRequest bleRequestBean = findRequest(101);
                        if (bleRequestBean != null) {
                            DataCallback response = bleRequestBean.getDataCallback();
                            if (response != null) {
                                response.onBytes(value);
                            }
                        } else {
                            logWarning("Ble Rate Test Callback is Null");
                        }
                        break;
                    }
                }
            } else {
                // Also reached for notifications on characteristics other than the two handled
                // above.
                TntBleLog.i(TAG, "characteristic value == null");
            }
        }

        /**
         * Runs on its own thread, so onData reaches callers off the GATT callback thread.
         */
        private void notifyData(byte[] data) {
            callback.onData(data);
        }

        private void notifyBatteryLevel(BluetoothGattCharacteristic characteristic) {
            // Reads the first byte as an unsigned 8-bit value, so 0x64 gives 100.
            callback.onBatteryLevel(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0).intValue());
        }
    }

    /**
     * GATT events and notifications reach the receiver on platform binder threads or on threads
     * started here, so it must not assume the main thread.
     */
    public interface Callback2 {
        /**
         * Receives both connection states and adapter states such as OFF.
         */
        void onStatusChanged(@NonNull BluetoothStatus status);

        void onScanResult2(@NonNull ScanResult result);

        void onScanFailed2(int errorCode);

        /**
         * Only MTU results after a link's first negotiation reach here.
         */
        void onMtuChanged2(int mtu, int status);

        void onRssi(int rssi, int status);

        /**
         * Receives type-1 replies that match no pending request.
         */
        void onData(@NonNull byte[] data);

        void onBatteryLevel(int batteryLevel);

        /**
         * Called when consecutive failures pass the limit while connected, right after disconnect
         * has been requested.
         */
        void onReconnectionFailed();
    }
}
