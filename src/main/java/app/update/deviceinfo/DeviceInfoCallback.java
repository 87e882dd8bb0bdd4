/*
 * Turns each update-check event into a Result posted to DeviceInfoViewModel's updateResult
 * LiveData, so the screen observes one stream for the whole check. onStart posts Subscribe, a
 * check error becomes Error, and refusals become Failure with an ErrorEntity code. onCheckSuccess
 * compares the server version with the firmware version of the currently connected pen before it
 * reports Success.
 */
package app.update.deviceinfo;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;
import com.velvalia.recorder_pen.data.model.ErrorEntity;
import com.torsatec.penblesdk.entity.BleDevice;

import app.pen.sync.PenConnectManager;
import app.support.UpdateListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DeviceInfoCallback implements UpdateListener {
    public final DeviceInfoViewModel viewModel;

    public DeviceInfoCallback(DeviceInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        viewModel.getUpdateResult().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onCheckError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        viewModel.getUpdateResult().postValue(new Result.Error(e));
    }

    @Override
    public void onCheckSuccess(@NotNull CheckUpdateResBean checkUpdateResBean) {
        Intrinsics.checkNotNullParameter(checkUpdateResBean, "checkUpdateResBean");
        // The device is read when the response arrives, not when the check began, so a pen that
        // disconnected in between yields a code-2 Failure and no comparison.
        BleDevice device = PenConnectManager.Companion.getInstance().getCurrentConnectDevice();
        if (device == null) {
            viewModel.getUpdateResult().postValue(new Result.Failure(new ErrorEntity(2, "录音笔已断开")));
            return;
        }
        // The comparison is strict: server 13 against device 12 posts Success with the response,
        // while 12 against 12 posts the code-5 Failure.
        if (checkUpdateResBean.getData().getAppVersionCode() > device.getVersionCode()) {
            viewModel.getUpdateResult().postValue(new Result.Success<>(checkUpdateResBean));
        } else {
            viewModel.getUpdateResult().postValue(new Result.Failure(new ErrorEntity(5, "固件为最新版本")));
        }
    }

    @Override
    public void onComplete() {
        viewModel.getUpdateResult().postValue(new Result.Failure(
                new ErrorEntity(2, "蓝牙设备信息为空")));
    }


    @Override
    public void onBatteryLow(int batteryLevel) {
        // batteryLevel is not used; every low-battery report posts the same code-1 Failure.
        viewModel.getUpdateResult().postValue(new Result.Failure(new ErrorEntity(1, "录音笔电量低于50%,\n请充电后再试")));
    }


    @Override
    public void onDeviceUnavailable() {
        viewModel.getUpdateResult().postValue(new Result.Failure(new ErrorEntity(0, "获取录音笔电量失败,请重试.")));
    }
}
