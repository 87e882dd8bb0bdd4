/*
 * Click handler that asks the device management activity, through a static helper, to show its
 * disconnect confirmation dialog.
 */
package app.ui.devices;

import android.view.View;

import com.velvalia.recorder_pen.ui.device_management.DeviceManagementActivity;

/**
 * 点击监听器，弹出断开连接确认对话框
 */
public final class DeviceManagementRefreshListener implements View.OnClickListener {
    public final DeviceManagementActivity activity;

    public DeviceManagementRefreshListener(DeviceManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DeviceManagementActivity.showDisconnectDialog(activity);
    }
}
