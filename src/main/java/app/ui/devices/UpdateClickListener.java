/*
 * Click handler that passes a fixed update-check result to the activity's download helper.
 */
package app.ui.devices;

import android.view.View;

import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;
import com.velvalia.recorder_pen.ui.device_management.DeviceManagementActivity;

public final class UpdateClickListener implements View.OnClickListener {

    public final DeviceManagementActivity activity;
    /**
     * Captured at construction and never changed, so a newer check result needs a new listener.
     */
    public final CheckUpdateResBean updateBean;

    public UpdateClickListener(DeviceManagementActivity activity, CheckUpdateResBean updateBean) {
        this.activity = activity;
        this.updateBean = updateBean;
    }

    @Override
    public final void onClick(View v) {
        DeviceManagementActivity.downloadOsFile(activity, updateBean);
    }
}
