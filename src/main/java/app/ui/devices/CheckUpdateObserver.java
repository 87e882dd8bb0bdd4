/*
 * Forwards each non-null update-check Result to a static handler on the device management
 * activity, which handles the rest.
 */
package app.ui.devices;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;
import com.velvalia.recorder_pen.ui.device_management.DeviceManagementActivity;

import org.jetbrains.annotations.Nullable;

/**
 * 检查更新结果发生变化时设置更新按钮的显示
 */
public final class CheckUpdateObserver implements Observer<Result<? extends CheckUpdateResBean>> {
    public final DeviceManagementActivity activity;

    public CheckUpdateObserver(DeviceManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Result<? extends CheckUpdateResBean> rsp) {
        // A null emission is ignored, so the handler only ever receives a non-null Result.
        if (rsp == null) {
            return;
        }
        DeviceManagementActivity.onCheckUpdateLiveDataChange(activity, rsp);
    }
}
