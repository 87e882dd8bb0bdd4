/*
 * Forwards each non-null battery status Result to a static handler on the device management
 * activity. The Result wrapper is passed on without being unwrapped.
 */
package app.ui.devices;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.ui.device_management.DeviceManagementActivity;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BattStatusRsp;

/**
 * 电量信息发生变化时更新显示
 */
public final class BatteryStatusObserver<T> implements Observer<Result<? extends BattStatusRsp>> {

    public final DeviceManagementActivity activity;

    public BatteryStatusObserver(DeviceManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Result<? extends BattStatusRsp> rsp) {
        // Null emissions are dropped, so the handler never receives null.
        if (rsp == null) {
            return;
        }
        DeviceManagementActivity.onBatteryInfoChange(activity, rsp);
    }
}
