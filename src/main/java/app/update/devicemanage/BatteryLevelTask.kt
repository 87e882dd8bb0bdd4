/*
 * Reads the pen's battery info from PenInfoManager and posts it to batteryStatus as a success, or
 * posts a failure tagged with the device type when it is null.
 */
package app.update.devicemanage

import app.pen.sync.PenInfoManager
import com.velvalia.aicloud_speech_transcriber.model.data.Result
import com.velvalia.recorder_pen.data.model.ErrorEntity

internal fun getBleBatteryLevel(viewModel: DeviceManageViewModel) {
    val batteryRsp = PenInfoManager.Companion().getInstance().batteryInfo
    if (batteryRsp == null) viewModel.batteryStatus.postValue(Result.Failure(ErrorEntity(viewModel.deviceType, "获取录音笔电量失败")))
    else viewModel.batteryStatus.postValue(Result.Success(batteryRsp))
}
