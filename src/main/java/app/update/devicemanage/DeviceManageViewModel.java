/*
 * Backs a device-management screen with LiveData for battery status, update-check results and
 * Bluetooth state. The constructor initialises the shared PenConnectManager and registers a
 * listener that feeds bluetoothStatus. fetchBatteryStatus and fetchUpdateInfo launch GlobalScope
 * coroutines whose bodies are separate coroutine classes given this view model. disconnect acts
 * directly on the pen managers.
 */
package app.update.devicemanage;

import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.data.ble_manage.DeviceManageRepository;
import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;
import com.velvalia.recorder_pen.data.model.SimplePenConnectListener;
import com.torsatec.penblesdk.entity.BluetoothStatus;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BattStatusRsp;

import app.pen.sync.PenConnectManager;
import app.pen.sync.PenFileManager;
import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DeviceManageViewModel extends BaseViewModel {

    public final DeviceManageRepository repository;
    public final int deviceType;
    @NotNull
    public final MutableLiveData<Result<BattStatusRsp>> batteryStatus;
    @NotNull
    public final MutableLiveData<Result<CheckUpdateResBean>> updateResult;
    @NotNull
    public final MutableLiveData<BluetoothStatus> bluetoothStatus;
    @NotNull
    public final SimplePenConnectListener connectListener;

    public DeviceManageViewModel(@NotNull DeviceManageRepository deviceManageRepository) {
        Intrinsics.checkNotNullParameter(deviceManageRepository, "deviceManageRepository");
        this.repository = deviceManageRepository;
        // deviceType is fixed at 1 for every instance and is read through the static
        // getDeviceType.
        this.deviceType = 1;
        batteryStatus = new MutableLiveData<>();
        updateResult = new MutableLiveData<>();
        bluetoothStatus = new MutableLiveData<>();
        // The listener is created after the LiveData fields, so a state change delivered right
        // after registration finds bluetoothStatus ready.
        connectListener = new DeviceManageConnectListener(this);

        PenConnectManager.Companion.getInstance().init();
        PenConnectManager.Companion.getInstance().setListener(connectListener);
    }

    public static final int getDeviceType(DeviceManageViewModel viewModel) {
        return viewModel.deviceType;
    }

    /**
     * Records are released before disconnecting only when asked; otherwise they stay in
     * OtaPushHelper.
     */
    public final void disconnect(boolean removeRecords) {
        // When removeRecords is true, PenFileManager is released before disConnect is issued; when
        // it is false, only the connection call runs.
        if (removeRecords) {
            PenFileManager.Companion.getInstance().release();
        }
        PenConnectManager.Companion.getInstance().disConnect();
    }

    public final void fetchBatteryStatus() {
        // With no dispatcher in the context, GlobalScope runs this on Dispatchers.Default, while
        // fetchUpdateInfo uses Dispatchers.IO; on either thread, results must reach the LiveData
        // through postValue.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchBatteryStatusCoroutine(this, null));
    }

    @NotNull
    public final MutableLiveData<Result<BattStatusRsp>> getBatteryStatus() {
        return this.batteryStatus;
    }

    public final void fetchUpdateInfo() {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchUpdateInfoCoroutine(this, null));
    }

    @NotNull
    public final MutableLiveData<BluetoothStatus> getBluetoothStatus() {
        return bluetoothStatus;
    }

    @NotNull
    public final MutableLiveData<Result<CheckUpdateResBean>> getUpdateResult() {
        return updateResult;
    }

    @NotNull
    public final SimplePenConnectListener getConnectListener() {
        return this.connectListener;
    }
}
