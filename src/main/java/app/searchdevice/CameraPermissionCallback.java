/*
 * Permission callback for the QR scan path of SearchDeviceActivity. A confirm goes on to the scan
 * page, and a cancel shows a long toast saying that scanning needs the camera permission.
 */
package app.searchdevice;

import com.velvalia.recorder_pen.ui.search_device.SearchDeviceActivity;

import app.common.util.PermissionCallback;
import app.common.util.ToastUtils;

import org.jetbrains.annotations.NotNull;

public final class CameraPermissionCallback implements PermissionCallback {

    public CameraPermissionCallback(SearchDeviceActivity activity) {
        this.activity = activity;
    }

    public final SearchDeviceActivity activity;

    public void onConfirmed(int count) {
        SearchDeviceActivity.access$invokeGotoQRScanPage(activity);
    }

    @Override
    public void onCancel(@NotNull String msg) {
        ToastUtils.showLong(activity, "扫码需要相机权限");
    }

    @Override
    public void onConfirm(Object o) {
        // The confirm payload is cast to Number, so a payload of any other type throws
        // ClassCastException.
        onConfirmed(((Number) o).intValue());
    }
}
