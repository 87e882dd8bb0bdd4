/*
 * Permission callback for the Bluetooth and location request of SearchDeviceActivity. On confirm
 * it shows the location dialog only when the locationEnabled flag captured at construction is
 * false. On cancel it shows a long toast asking the user to allow Bluetooth and location in
 * settings.
 */
package app.searchdevice;

import com.velvalia.recorder_pen.ui.search_device.SearchDeviceActivity;

import app.common.util.PermissionCallback;
import app.common.util.ToastUtils;

import org.jetbrains.annotations.NotNull;

public final class LocationPermissionCallback implements PermissionCallback {

    public LocationPermissionCallback(SearchDeviceActivity activity, boolean enabled) {
        this.activity = activity;
        this.locationEnabled = enabled;
    }

    public final SearchDeviceActivity activity;

    public final boolean locationEnabled;

    public void onConfirmed(int count) {
        if (!locationEnabled) {
            SearchDeviceActivity.access$invokeShowLocationDialog(activity);
        }
    }

    @Override
    public void onCancel(@NotNull String msg) {
        ToastUtils.showLong(activity, "请在设置中开启蓝牙和定位权限，否则无法连接");
    }

    @Override
    public void onConfirm(Object o) {
        // The payload is cast to Number before its int value goes to onConfirmed.
        onConfirmed(((Number) o).intValue());
    }
}
