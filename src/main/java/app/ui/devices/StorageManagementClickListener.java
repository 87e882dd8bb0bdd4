/*
 * Click handler that opens the storage management screen from the device management activity.
 */
package app.ui.devices;

import android.content.Intent;
import android.view.View;

import com.velvalia.recorder_pen.ui.device_management.DeviceManagementActivity;
import com.velvalia.recorder_pen.ui.storage_management.StorageManagementActivity;

public final class StorageManagementClickListener implements View.OnClickListener {

    public final DeviceManagementActivity activity;

    public StorageManagementClickListener(DeviceManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Uses a plain startActivity, unlike the device info listener, so no result comes back.
        activity.startActivity(new Intent(activity, StorageManagementActivity.class));
    }
}
