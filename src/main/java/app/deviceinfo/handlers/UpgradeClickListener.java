/*
 * Click handler that starts the OS file download for DeviceInfoActivity. It passes the
 * CheckUpdateResBean captured when the listener was created, so a click uses the update info from
 * that moment rather than from any later check.
 */
package app.deviceinfo.handlers;

import android.view.View;

import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;
import com.velvalia.recorder_pen.ui.deviceinfo.DeviceInfoActivity;

public final class UpgradeClickListener implements View.OnClickListener {
    public UpgradeClickListener(DeviceInfoActivity activity, CheckUpdateResBean bean) {
        this.activity = activity;
        this.updateInfo = bean;
    }

    public final DeviceInfoActivity activity;

    public final CheckUpdateResBean updateInfo;

    @Override
    public final void onClick(View view) {
        DeviceInfoActivity.forwardDownloadOsFile(activity, updateInfo);
    }

}
