/*
 * Bridges the pen SDK managers and the UI. initBleManager initializes PenManager and
 * PenConnectManager and registers this object as the connection listener. Scan results and
 * Bluetooth status changes then arrive through listener callbacks and are posted to two LiveData
 * fields that the activity observes. The other public methods forward scan, disconnect and
 * recording commands to the PenConnectManager and PenRecordManager singletons reached through
 * getInstance. Apart from the repository and the two LiveData fields, the class holds no state of
 * its own.
 */
package app.sylelia.ui;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.torsatec.penblesdk.entity.BleDevice;
import com.torsatec.penblesdk.entity.BluetoothStatus;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetStateRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStartRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStopRsp;

import app.ui.base.BaseViewModel;

import app.pen.sync.PenConnectManager;
import app.pen.sync.PenDeviceListener;
import app.pen.sync.PenManager;
import app.pen.sync.PenRecordManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SyleLiaManagerViewModel extends BaseViewModel implements PenDeviceListener {
    public final SyleLiaManagerRepository repository;
    @NotNull
    public final MutableLiveData<BleDevice> deviceLiveData;
    @NotNull
    public final MutableLiveData<BluetoothStatus> statusLiveData;

    @Override
    public void scanFail() {
    }

    @Override
    public void recordStartPress(@NotNull RecordStartRsp startRsp) {
        Intrinsics.checkParameterIsNotNull(startRsp, "p0");
    }

    @Override
    public void scanResult(@Nullable BleDevice device) {
        // postValue may be called from any thread and hands the value to the main thread. If
        // several scan results are posted before the main thread runs, only the last one reaches
        // the observer.
        this.deviceLiveData.postValue(device);
    }

    @Override
    public void recordStopPress(@NotNull RecordStopRsp stopRsp) {
        Intrinsics.checkParameterIsNotNull(stopRsp, "p0");
    }

    @Override
    public void deviceState(@Nullable GetStateRsp rsp) {
    }

    @Override
    public void bleConnectFail() {
    }

    @Override
    public void bleStateChange(@Nullable BluetoothStatus status) {
        // Follows the same posting rule as scanResult. A null status is passed through and
        // BluetoothStatusObserver shows it as text.
        this.statusLiveData.postValue(status);
    }

    @Override
    public void deviceConnectLoss() {
    }

    @Override
    public void needDeviceEnsureConnect(long timeout) {
    }

    @Override
    public void usbModeEnable() {
    }

    public final void initBleManager(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        PenManager.Companion.getInstance().init(context);
        PenConnectManager.Companion.getInstance().init();
        // setListener routes the connection manager's callbacks, such as scanResult and
        // bleStateChange, to this object.
        PenConnectManager.Companion.getInstance().setListener(this);
    }

    public final void startScan() {
        PenConnectManager.Companion.getInstance().startScan();
    }

    public final void stopScan() {
        PenConnectManager.Companion.getInstance().stopScan();
    }

    public final void connectDevice(@Nullable BleDevice scanDevice) {
        PenConnectManager.Companion.getInstance().stopScan();
    }

    public final void disconnect() {
        PenConnectManager.Companion.getInstance().disConnect();
    }

    public final void pauseRecording() {
    }

    public final void resumeRecording() {
    }

    public final void stopRecording() {
        // Calls stopRecord with both of its default arguments.
        PenRecordManager.stopRecord$default(PenRecordManager.Companion.getInstance(), 0L, false, 3, null);
    }

    public final boolean isBluetoothReady() {
        // When Bluetooth is not ready, this asks the SDK to open it and returns that call's
        // result. When it is ready, it returns true without trying to open it.
        if (!PenConnectManager.Companion.getInstance().isBlueReady()) {
            return PenConnectManager.Companion.getInstance().openBle();
        }
        return true;
    }

    public final void onContextReady(int penStatus, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @NotNull
    public final MutableLiveData<BleDevice> getDeviceLiveData() {
        return this.deviceLiveData;
    }

    @NotNull
    public final MutableLiveData<BluetoothStatus> getStatusLiveData() {
        return this.statusLiveData;
    }

    /**
     * The repository must not be null, or checkParameterIsNotNull throws. Both LiveData fields
     * start with no value, so observers get nothing until the first post.
     */
    public SyleLiaManagerViewModel(@NotNull SyleLiaManagerRepository syleLiaManagerRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(syleLiaManagerRepository, "syleLiaManagerRepository");
        this.repository = syleLiaManagerRepository;
        this.deviceLiveData = new MutableLiveData<>();
        this.statusLiveData = new MutableLiveData<>();
    }
}
