/*
 * Connects the home screen to the recording pen over Bluetooth and WiFi, and to the home-screen
 * server requests, exposing every result as LiveData for the UI. It registers itself as the
 * listener of PenConnectManager and PenWifiConnectManager, and their callbacks post pen state,
 * button presses, connection changes and scan results into the LiveData fields. A scan runs from
 * startScanDevice, collects matching pens in bleDevices through scanResult, and is timed by
 * scanOverTimer. Server calls run on the IO scheduler, deliver on the main thread through the
 * nested consumer classes, and hand their Disposable to addSubscribe. onCleared cancels the timer
 * and stops any scan.
 */
package app.home.viewmodel;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;
import app.net.response.ResponseTransformers;
import app.common.util.AppContext;
import app.common.util.SpUtils2;
import app.pen.sync.PenConnectManager;
import app.pen.sync.PenDeviceListener;
import app.pen.sync.PenWifiConnectListener;
import app.pen.sync.PenWifiConnectManager;
import app.pen.sync.PenFileManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.home.CheckSnBundResBean;
import com.velvalia.aicloud_speech_transcriber.model.data.home.HomeRepository;
import com.velvalia.aicloud_speech_transcriber.model.data.home.net.GetBannerImgsResBean;
import com.velvalia.aicloud_speech_transcriber.model.data.home.net.UploadBleSnResBean;
import com.velvalia.aicloud_speech_transcriber.service.PenFileTransTask;
import com.velvalia.recorder_pen.data.model.ErrorEntity;
import com.torsatec.penblesdk.entity.BleDevice;
import com.torsatec.penblesdk.entity.BleFile;
import com.torsatec.penblesdk.entity.BluetoothStatus;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetRecSessionsRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetStateRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStartRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStopRsp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 首页ViewModel
 **/
public final class HomeViewModel extends BaseViewModel implements PenDeviceListener, PenWifiConnectListener {
    /**
     * Lets callers read getMaxScanTime without an instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * Static and non-final, so one write changes it for every instance; read through
     * getMaxScanTime.
     */
    public static int MAX_SCAN_TIME = 1001;
    /**
     * Null until the first matching scan result arrives, then grows with pens that are unique by
     * MAC address; autoConnectSingleDevice reads it and setBleDevices can replace it.
     */
    public List<BleDevice> bleDevices;
    public final HomeRepository homeRepository;
    public final String TAG;
    @NotNull
    public MutableLiveData<Result<GetBannerImgsResBean>> imgResult;
    @NotNull
    public MutableLiveData<Result<UploadBleSnResBean>> uploadBleSnResult;
    @NotNull
    public MutableLiveData<Result<CheckSnBundResBean>> checkIfSnBund;
    @NotNull
    public final MutableLiveData<BleDevice> bleScanResult;
    /**
     * Carries Success with the raw status, Failure with code 3 when a connection fails, or
     * Subscribe while the pen waits for the user to confirm.
     */
    @NotNull
    public final MutableLiveData<Result<BluetoothStatus>> blueStatus;
    @NotNull
    public final MutableLiveData<RecordStartRsp> onStartPress;
    @NotNull
    public final MutableLiveData<RecordStopRsp> onStopPress;
    @NotNull
    public final MutableLiveData<GetStateRsp> penState;
    @NotNull
    public final MutableLiveData<Boolean> penUsbMode;
    @NotNull
    public final MutableLiveData<Boolean> penConnect;
    /**
     * Set only when autoConnectSingleDevice picks a pen, just before connecting, so the UI can
     * show which pen it chose.
     */
    @NotNull
    public final MutableLiveData<BleDevice> blueDevices;
    /**
     * True after clientConnected; false after a client disconnect, a WiFi connection loss or a
     * WiFi connection failure.
     */
    @NotNull
    public final MutableLiveData<Boolean> wifiDeviceConnect;
    /**
     * Passed to scanOverTimer with a 1000 ms interval.
     */
    public final long scanTimeMillis;
    public final BleCountDownTimer scanOverTimer;

    public HomeViewModel(@NotNull HomeRepository homeRepository) {
        super();
        this.homeRepository = homeRepository;
        TAG = HomeViewModel.class.getSimpleName();
        imgResult = new MutableLiveData<>();
        uploadBleSnResult = new MutableLiveData<>();
        checkIfSnBund = new MutableLiveData<>();
        bleScanResult = new MutableLiveData<>();
        blueStatus = new MutableLiveData<>();
        onStartPress = new MutableLiveData<>();
        onStopPress = new MutableLiveData<>();
        penState = new MutableLiveData<>();
        penUsbMode = new MutableLiveData<>();
        penConnect = new MutableLiveData<>();
        blueDevices = new MutableLiveData<>();
        wifiDeviceConnect = new MutableLiveData<>();
        scanTimeMillis = 5000L;
        // Built once and reused by every scan; startScanDevice starts it again and onCleared
        // cancels it.
        scanOverTimer = new BleCountDownTimer(this, scanTimeMillis, 1000L);
    }

    // A pen other than the one saved last time is connected: drop the cached file list.
    private final void deleteCachedBleFiles() {
        try {
            Context context = AppContext.Companion.getInstance().getContext();
            // The stored value is the JSON of a whole BleDevice, parsed back here; a missing key
            // gives a null device, so nothing is removed.
            String savedDeviceJson = SpUtils2.getInstance(context).getString("key_ble_connected_device_sn");
            BleDevice savedDevice = new Gson().fromJson(savedDeviceJson, BleDevice.class);
            BleDevice connectedDevice = PenConnectManager.Companion.getInstance().getCurrentConnectDevice();
            // The cache is cleared only when both pens are known and their serial numbers differ;
            // reconnecting the same pen keeps it.
            if (savedDevice != null && connectedDevice != null
                    && !TextUtils.equals(savedDevice.getSerialNumber(), connectedDevice.getSerialNumber())) {
                SpUtils2.getInstance(context).remove("key_ble_files_cache");
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    // Connects on its own when the scan found exactly one pen and it is the one saved before.
    private final void autoConnectSingleDevice() {
        // Scanning stops whatever the outcome below.
        stopScan();
        List<BleDevice> devices = bleDevices;
        if (devices != null) {
            // With two or more pens found, nothing connects on its own and the user has to pick
            // one.
            if (devices.size() == 1) {
                String connectedSn = SpUtils2.getInstance(AppContext.Companion.getInstance().getContext())
                        .getString("key_ble_connected_device_sn");
                BleDevice bleDevice = bleDevices.get(0);
                String serialNumber = bleDevice.getSerialNumber();
                // The key holds the device JSON, so contains matches whenever the serial number
                // appears anywhere in that text; for example, a stored record holding serial AB12
                // matches a scanned pen AB12.
                if (connectedSn.contains(serialNumber)) {
                    blueDevices.postValue(bleDevice);
                    connectToBleDevice(bleDevice);
                }
            }
        }
    }

    // Static accessors for code outside this class.
    public static final List<BleDevice> getBleDevices(HomeViewModel viewModel) {
        return viewModel.bleDevices;
    }

    public static final void autoConnectSingleDeviceOf(HomeViewModel viewModel) {
        viewModel.autoConnectSingleDevice();
    }

    public static final int getMaxScanTime() {
        return MAX_SCAN_TIME;
    }

    public static final void setBleDevices(HomeViewModel viewModel, List<BleDevice> bleDevices) {
        viewModel.bleDevices = bleDevices;
    }

    /**
     * Only reports whether Bluetooth is ready; it does not try to switch it on.
     */
    public final boolean openBlueTooth() {
        return PenConnectManager.Companion.getInstance().isBlueReady();
    }

    /**
     * Returns true at once when Bluetooth is ready; otherwise returns the result of asking the
     * manager to open it.
     */
    public final boolean isBluStatusReady() {
        if (!PenConnectManager.Companion.getInstance().isBlueReady()) {
            return PenConnectManager.Companion.getInstance().openBle();
        }
        return true;
    }

    /**
     * Makes this ViewModel the PenConnectManager listener, which is how the PenDeviceListener
     * callbacks below get their calls.
     */
    public final void setBleListener() {
        PenConnectManager.Companion.getInstance().setListener(this);
    }

    public final void startScanDevice() {
        // A null answer skips both the log and the timer; false is logged but starts no timer.
        Boolean started = PenConnectManager.Companion.getInstance().startScan();
        if (started != null) {
            Log.d(TAG, "startScanDevice: \u5f00\u59cb\u84dd\u7259\u626b\u63cf\u7ed3\u679c:" + started);
            if (started) {
                scanOverTimer.start();
            }
        }
    }

    /**
     * Reset comes first so the fresh listener and init apply to a clean manager before
     * connectWifi.
     */
    public final void startWifiConnect() {
        PenWifiConnectManager.companion.getInstance().reset();
        PenWifiConnectManager.companion.getInstance().setListener(this);
        PenWifiConnectManager.companion.getInstance().init();
        PenWifiConnectManager.companion.getInstance().connectWifi();
    }

    public final void stopScan() {
        PenConnectManager.Companion.getInstance().stopScan();
    }

    public final void turnOnBluetooth() {
        openBlueTooth();
    }

    @Override
    public void bleConnectFail() {
        Log.d(TAG, "bleConnectFail: -------------");
        // Code 3 marks a failed pen connection for observers of blueStatus.
        blueStatus.postValue(new Result.Failure(new ErrorEntity(3, "\u5f55\u97f3\u7b14\u8fde\u63a5\u5931\u8d25")));
    }

    @Override
    public void bleStateChange(@Nullable BluetoothStatus status) {
        Log.d(TAG, "bleStateChange: " + (status != null ? Integer.valueOf(status.getStatus()) : null)
                + "--------------");
        if (status != null) {
            // The cached file list is checked before the status is posted, so observers reacting
            // to CONNECTED see the cache already cleared for a new pen.
            if (status == BluetoothStatus.CONNECTED) {
                deleteCachedBleFiles();
            }
            blueStatus.postValue(new Result.Success<>(status));
        }
    }

    public final void setUploadBleSnResult(@NotNull MutableLiveData<Result<UploadBleSnResBean>> uploadBleSnResult) {
        this.uploadBleSnResult = uploadBleSnResult;
    }

    @Override
    public void clientConnected() {
        Log.d(TAG, "clientConnected: ");
        wifiDeviceConnect.postValue(true);
    }

    @Override
    public void clientDisconnect() {
        Log.d(TAG, "clientDisconnect: ");
        // Any WiFi file transfer is cancelled before observers hear the client is gone.
        PenFileTransTask.Companion.get().cancelWifiTransWork();
        wifiDeviceConnect.postValue(false);
    }

    public final void saveDeviceInfo(@NotNull BleDevice bleDevice) {
        homeRepository.saveDeviceInfo(bleDevice);
    }

    @Override
    public void deviceConnectLoss() {
        Log.d(TAG, "deviceConnectLoss: --------------");
        // The Bluetooth file transfer is cancelled before the loss is posted.
        PenFileTransTask.Companion.get().cancelBlueTransWork();
        penConnect.postValue(false);
    }

    @Override
    public void deviceState(@Nullable GetStateRsp currentStatus) {
        penState.postValue(currentStatus);
    }

    public final void uploadBleSn(@NotNull BleDevice bleDevice) {
        // The ApiTransformer runs after the switch to the main thread, so both consumers get the
        // unwrapped response or error there.
        Disposable disposable = homeRepository.uploadBleSn(bleDevice).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new UploadBleSnConsumer(this), new UploadBleSnErrorConsumer(this));
        // The subscription is handed to BaseViewModel through addSubscribe rather than kept here.
        addSubscribe(disposable);
    }

    public final boolean checkBluStatusReady() {
        return PenConnectManager.Companion.getInstance().isBlueReady();
    }

    public final void disConnectBle() {
        PenConnectManager.Companion.getInstance().disConnect();
    }

    public final void getBannerImgsRes() {
        // Same chain as uploadBleSn; results land in imgResult through the banner consumers.
        Disposable disposable = homeRepository.getBannerImgsRes().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new BannerImgsConsumer(this), new BannerImgsErrorConsumer(this));
        addSubscribe(disposable);
    }

    @NotNull
    public final MutableLiveData<BleDevice> getBlueDevices() {
        return blueDevices;
    }

    @NotNull
    public final MutableLiveData<BleDevice> getBleScanResult() {
        return bleScanResult;
    }

    @NotNull
    public final MutableLiveData<Result<BluetoothStatus>> getBlueStatus() {
        return blueStatus;
    }

    @Nullable
    public final String getBundDeviceSn() {
        return homeRepository.getBundBleDevicesSn();
    }

    @NotNull
    public final MutableLiveData<Result<CheckSnBundResBean>> getCheckIfSnBund() {
        return checkIfSnBund;
    }

    @Override
    public void needDeviceEnsureConnect(long time) {
        Log.d(TAG, "------------needDeviceEnsureConnect: " + time);
        blueStatus.postValue(Result.Subscribe.INSTANCE);
    }

    @NotNull
    public final MutableLiveData<Result<GetBannerImgsResBean>> getImgResult() {
        return imgResult;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The timer is cancelled before scanning stops, so no timer callback runs for a cleared
        // ViewModel.
        scanOverTimer.cancel();
        PenConnectManager.Companion.getInstance().stopScan();
    }

    @NotNull
    public final MutableLiveData<RecordStartRsp> getOnStartPress() {
        return onStartPress;
    }

    @NotNull
    public final MutableLiveData<RecordStopRsp> getOnStopPress() {
        return onStopPress;
    }

    @NotNull
    public final MutableLiveData<Boolean> getPenConnect() {
        return penConnect;
    }

    @Override
    public void recordStartPress(@NotNull RecordStartRsp p0) {
        // Pressing record cancels any Bluetooth transfer first; the press is posted only when
        // something observes it and is dropped otherwise.
        PenFileTransTask.Companion.get().cancelBlueTransWork();
        if (onStartPress.hasActiveObservers()) {
            onStartPress.postValue(p0);
        }
    }

    @Override
    public void recordStopPress(@NotNull RecordStopRsp p0) {
        // Without a file the stop is always posted; with a file it is posted only to active
        // observers.
        if (!p0.isFileExist()) {
            onStopPress.postValue(p0);
        } else {
            // Looks up the session's files at once; when the first file has scene 5, the
            // remind-sync work is started.
            GetRecSessionsRsp sessions = PenFileManager.Companion.getInstance().getBleFileSync(p0.getSessionId());
            if (sessions != null) {
                BleFile firstFile = (BleFile) sessions.getFileList().get(0);
                if (firstFile.getScene() == 5) {
                    PenFileTransTask.Companion.get().startRemindSyncWork();
                }
            }
            if (onStopPress.hasActiveObservers()) {
                onStopPress.postValue(p0);
            }
        }
    }

    @NotNull
    public final MutableLiveData<GetStateRsp> getPenState() {
        return penState;
    }

    @Override
    public void scanFail() {
        Log.d(TAG, "scanFail: --------------");
        // Stops the scan, then initialises the Bluetooth manager again so that a later
        // startScanDevice begins fresh.
        stopScan();
        initBleManager();
    }

    @Override
    public void scanResult(@Nullable BleDevice device) {
        Log.d(TAG, "-----------scanResult: " + device);
        if (device == null) {
            return;
        }
        // The whole name must match, so JT01- may sit anywhere in it: Pen JT01-0042 is kept,
        // JT02-0042 is ignored.
        if (Pattern.matches(".*JT01-.*", device.getName())) {
            if (bleDevices == null) {
                bleDevices = new ArrayList<>();
            }
            // A pen seen again with the same MAC address is skipped, so each pen appears once
            // however often it advertises.
            for (BleDevice knownDevice : bleDevices) {
                if (Objects.equals(device.getMacAddress(), knownDevice.getMacAddress())) {
                    return;
                }
            }
            bleDevices.add(device);
        }
    }

    public final void getPenStatus() {
        // The reply comes back through deviceState and reaches penState.
        PenConnectManager.Companion.getInstance().getState();
    }

    @NotNull
    public final MutableLiveData<Boolean> getPenUsbMode() {
        return penUsbMode;
    }

    @Override
    public void usbModeEnable() {
        // Only true is ever posted here.
        penUsbMode.postValue(true);
    }

    public final String getTAG() {
        return TAG;
    }

    @NotNull
    public final MutableLiveData<Result<UploadBleSnResBean>> getUploadBleSnResult() {
        return uploadBleSnResult;
    }

    @Override
    public void wifiConnected() {
        // The WiFi callbacks that only log leave all LiveData unchanged.
        Log.d(TAG, "wifiConnected: ");
    }

    @Override
    public void wifiDisconnected() {
        Log.d(TAG, "wifiDisconnected: ");
    }

    @NotNull
    public final MutableLiveData<Boolean> getWifiDeviceConnect() {
        return wifiDeviceConnect;
    }

    @NotNull
    public final MutableLiveData<Boolean> bluetoothNotOpen = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Boolean> getBluetoothNotOpen() {
        return bluetoothNotOpen;
    }

    // Bluetooth off: the fragment asks the user to switch it on.
    public final void checkBleState() {
        // Uses setValue rather than postValue, so LiveData requires this to be called on the main
        // thread.
        if (!checkBluStatusReady()) {
            bluetoothNotOpen.setValue(true);
        }
    }

    public final void initBleManager() {
        PenConnectManager.Companion.getInstance().init();
    }

    public final boolean isBleConnected() {
        BluetoothStatus status = PenConnectManager.Companion.getInstance().getCurrentConnectState();
        // A null state counts as not connected.
        return status != null && status == BluetoothStatus.CONNECTED;
    }

    public final void setImgResult(@NotNull MutableLiveData<Result<GetBannerImgsResBean>> imgResult) {
        this.imgResult = imgResult;
    }

    public final void saveBundDeviceSn(@Nullable BleDevice bleDevice) {
        // A null device is ignored and nothing is saved.
        if (bleDevice == null) {
            return;
        }
        homeRepository.saveBundSn(bleDevice);
    }

    public final void setCheckIfSnBund(@NotNull MutableLiveData<Result<CheckSnBundResBean>> checkIfSnBund) {
        this.checkIfSnBund = checkIfSnBund;
    }

    public final void connectToBleDevice(@NotNull BleDevice bleDevice) {
        // Scanning stops before the connect request so the two do not run together.
        PenConnectManager.Companion.getInstance().stopScan();
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        String phoneName = defaultAdapter.getName();
        PenConnectManager bleManager = PenConnectManager.Companion.getInstance();
        // Sends the fixed string and the phone's Bluetooth adapter name along with the chosen pen.
        bleManager.connectDevice(bleDevice, "123456789", phoneName);
    }

    @Override
    public void onWifiConnectLoss() {
        Log.d(TAG, "onWifiConnectLoss: ");
        // Handled the same way as clientDisconnect: the WiFi transfer is cancelled and false is
        // posted.
        PenFileTransTask.Companion.get().cancelWifiTransWork();
        wifiDeviceConnect.postValue(false);
    }

    public final void checkIfSnBund(@NotNull BleDevice bleDevice) {
        // Same chain as uploadBleSn; the result lands in checkIfSnBund through its consumers.
        Disposable disposable = homeRepository.checkIfSnBund(bleDevice).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new CheckSnBundConsumer(this), new CheckSnBundErrorConsumer(this));
        addSubscribe(disposable);
    }

    @Override
    public void wifiStatusChange() {
        Log.d(TAG, "wifiStatusChange: ");
    }

    @Override
    public void onWifiOpenResult(boolean result) {
        Log.d(TAG, "onWifiOpenResult: " + result);
    }

    @Override
    public void wifiConnectFail() {
        // Posts false before logging, the same value used for a WiFi loss.
        wifiDeviceConnect.postValue(false);
        Log.d(TAG, "wifiConnectFail: ");
    }

    /**
     * Mirrors the static getMaxScanTime so callers can reach it through the Companion.
     */
    public static final class Companion {
        public Companion() {
        }

        public final int getMaxScanTime() {
            return HomeViewModel.getMaxScanTime();
        }
    }
}
