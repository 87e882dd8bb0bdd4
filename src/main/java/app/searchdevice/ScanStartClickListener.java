/*
 * Click handler that begins the QR scan path by asking SearchDeviceActivity to check the camera
 * permission, and does nothing else.
 */
package app.searchdevice;

import android.view.View;

import com.velvalia.recorder_pen.ui.search_device.SearchDeviceActivity;

public final class ScanStartClickListener implements View.OnClickListener {

    public ScanStartClickListener(SearchDeviceActivity activity) {
        this.activity = activity;
    }

    public final SearchDeviceActivity activity;

    @Override
    public final void onClick(View view) {
        SearchDeviceActivity.access$invokeCheckCameraPermission(activity);
    }
}
