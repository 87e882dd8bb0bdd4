/*
 * Confirm handler for the disconnect dialog. It disconnects through the activity's view model,
 * passing whether the delete-files box is ticked, then shows a short toast and finishes the
 * activity.
 */
package app.ui.devices;

import android.view.View;
import android.widget.Toast;

import com.velvalia.recorder_pen.ui.device_management.DeviceManagementActivity;

/**
 * 断开连接的按钮被点击时的处理逻辑
 */
public final class DisconnectClickListener implements View.OnClickListener {
    public final DeviceManagementActivity activity;
    public final DisconnectBleDialog disconnectDialog;
    public DisconnectClickListener(DeviceManagementActivity activity, DisconnectBleDialog disconnectDialog){
        this.activity = activity;
        this.disconnectDialog = disconnectDialog;
    }

    @Override
    public final void onClick(View view) {
        // The checkbox is read at click time, so its state is whatever the user left before
        // tapping.
        activity.deviceManageViewModel.disconnect(disconnectDialog.isDeleteFilesChecked());
        Toast.makeText(activity, "已断开连接", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

}
