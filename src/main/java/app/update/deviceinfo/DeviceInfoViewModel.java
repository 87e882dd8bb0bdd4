/*
 * Holds the LiveData that a device-info screen observes: the update-check Result, the connected
 * pen's BleDevice Result and the Bluetooth status. The constructor initialises the shared
 * PenConnectManager singleton and registers a listener that feeds bluetoothStatus. checkUpdate
 * hands a DeviceInfoCallback to UpdateManager to fill updateResult, and loadDeviceInfo reads the
 * current device synchronously into deviceInfoResult.
 */
package app.update.deviceinfo;

import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.data.device_info.DeviceInfoRepository;
import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;
import com.velvalia.recorder_pen.data.model.SimplePenConnectListener;
import com.torsatec.penblesdk.entity.BleDevice;
import com.torsatec.penblesdk.entity.BluetoothStatus;

import app.pen.sync.PenConnectManager;
import app.support.UpdateManager;
import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DeviceInfoViewModel extends BaseViewModel {
    public final DeviceInfoRepository repository;
    @NotNull
    public final MutableLiveData<Result<CheckUpdateResBean>> updateResult;
    @NotNull
    public final MutableLiveData<Result<BleDevice>> deviceInfoResult;
    @NotNull
    public final MutableLiveData<BluetoothStatus> bluetoothStatus;
    @NotNull
    public final SimplePenConnectListener connectListener;

    public DeviceInfoViewModel(@NotNull DeviceInfoRepository deviceInfoRepository) {
        Intrinsics.checkNotNullParameter(deviceInfoRepository, "deviceInfoRepository");
        this.repository = deviceInfoRepository;
        updateResult = new MutableLiveData<>();
        deviceInfoResult = new MutableLiveData<>();
        bluetoothStatus = new MutableLiveData<>();
        // The listener is created after the LiveData fields, so a state change delivered right
        // after registration finds bluetoothStatus already set.
        connectListener = new DeviceConnectListener(this);

        PenConnectManager.Companion.getInstance().init();
        PenConnectManager.Companion.getInstance().setListener(connectListener);
    }


    //检查更新
    public final void checkUpdate() {
        // A new callback is created on each call, and each one posts into updateResult as
        // UpdateManager reports events.
        UpdateManager.instance.startUpdate(new DeviceInfoCallback(this));
    }

    @NotNull
    public final MutableLiveData<BluetoothStatus> getBluetoothStatus() {
        return bluetoothStatus;
    }


    @NotNull
    public final MutableLiveData<Result<CheckUpdateResBean>> getUpdateResult() {
        return updateResult;
    }


    public final void loadDeviceInfo() {
        BleDevice device = PenConnectManager.Companion.getInstance().getCurrentConnectDevice();
        // With no connected pen the result is an Error wrapping a Throwable, not a Failure with an
        // ErrorEntity as on the update path.
        if (device == null) {
            deviceInfoResult.postValue(new Result.Error(new Throwable("获取当前连接设备失败!")));
        } else {
            deviceInfoResult.postValue(new Result.Success<>(device));
        }
    }

    @NotNull
    public final MutableLiveData<Result<BleDevice>> getDeviceInfo() {
        return deviceInfoResult;
    }

    @NotNull
    public final SimplePenConnectListener getConnectListener() {
        return this.connectListener;
    }
}
