/*
 * Opens the device info screen from the device management activity when clicked.
 */
package app.ui.devices;

import android.content.Intent;
import android.view.View;

import com.velvalia.recorder_pen.ui.device_management.DeviceManagementActivity;
import com.velvalia.recorder_pen.ui.deviceinfo.DeviceInfoActivity;

public final class DeviceInfoClickListener implements View.OnClickListener {
    public final DeviceManagementActivity activity;

    public DeviceInfoClickListener(DeviceManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Started for a result with request code 1, so the outcome arrives in the activity's
        // onActivityResult under that code.
        activity.startActivityForResult(new Intent(activity, DeviceInfoActivity.class), 1);
    }
}
