/*
 * Maps update-check events to Results in DeviceManageViewModel's updateResult, which it reaches
 * through the viewModel field of the FetchUpdateInfoCoroutine it holds. onStart posts Subscribe
 * and a check error becomes Error. A successful check is compared with the connected pen's
 * firmware version. Completion, low battery and an unavailable device post Failures with codes 2,
 * 1 and 0.
 */
package app.update.devicemanage;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;
import com.velvalia.recorder_pen.data.model.ErrorEntity;
import com.torsatec.penblesdk.entity.BleDevice;

import app.pen.sync.PenConnectManager;
import app.support.UpdateListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DeviceManageCallback implements UpdateListener {
    public final FetchUpdateInfoCoroutine coroutine;

    public DeviceManageCallback(FetchUpdateInfoCoroutine coroutine) {
        this.coroutine = coroutine;
    }

    @Override
    public void onStart() {
        coroutine.viewModel.getUpdateResult().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onCheckError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        coroutine.viewModel.getUpdateResult().postValue(new Result.Error(e));
    }

    @Override
    public void onCheckSuccess(@NotNull CheckUpdateResBean checkUpdateResBean) {
        Intrinsics.checkNotNullParameter(checkUpdateResBean, "checkUpdateResBean");
        // The device is looked up when the response arrives; a null device gives a code-2 Failure
        // and no version comparison.
        BleDevice device = PenConnectManager.Companion.getInstance().getCurrentConnectDevice();
        if (device == null) {
            coroutine.viewModel.getUpdateResult().postValue(new Result.Failure(new ErrorEntity(2, "录音笔已断开")));
            return;
        }
        // Only a strictly newer server version is Success: 8 against device 7 passes, while 7
        // against 7 posts the code-5 Failure.
        if (checkUpdateResBean.getData().getAppVersionCode() > device.getVersionCode()) {
            coroutine.viewModel.getUpdateResult().postValue(new Result.Success<>(checkUpdateResBean));
        } else {
            coroutine.viewModel.getUpdateResult().postValue(new Result.Failure(new ErrorEntity(5, "固件为最新版本")));
        }
    }

    @Override
    public void onComplete() {
        coroutine.viewModel.getUpdateResult().postValue(new Result.Failure(
                new ErrorEntity(2, "获取当前录音笔固件版本失败!")));
    }


    @Override
    public void onBatteryLow(int batteryLevel) {
        // batteryLevel is ignored, and the message is fixed.
        coroutine.viewModel.getUpdateResult().postValue(new Result.Failure(
                new ErrorEntity(1, "录音笔电量低于50%,请充电后再试")));
    }


    @Override
    public void onDeviceUnavailable() {
        coroutine.viewModel.getUpdateResult().postValue(new Result.Failure(
                new ErrorEntity(0, "获取录音笔电量失败,请重试.")));
    }
}
