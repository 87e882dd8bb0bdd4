/*
 * Click handler that starts an update check by calling checkUpdate on the view model taken from
 * the DeviceInfoActivity on each click.
 */
package app.deviceinfo.handlers;

import android.view.View;

import com.velvalia.recorder_pen.ui.deviceinfo.DeviceInfoActivity;

public final class DeviceInfoClickListener implements View.OnClickListener {

    public DeviceInfoClickListener(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    public final DeviceInfoActivity activity;

    @Override
    public final void onClick(View view) {
        DeviceInfoActivity.getViewModelOf(activity).checkUpdate();
    }
}
