/*
 * Reacts to whether a scan could start. False shows a toast and the no-device view, and true
 * starts the activity's scan-over timer.
 */
package app.searchdevice;

import androidx.lifecycle.Observer;

import com.velvalia.recorder_pen.ui.search_device.SearchDeviceActivity;

import app.common.util.ToastUtils;

public final class ScanPermissionObserver<T> implements Observer<Boolean> {

    public ScanPermissionObserver(SearchDeviceActivity activity) {
        this.activity = activity;
    }

    public final SearchDeviceActivity activity;

    @Override
    public final void onChanged(Boolean aBoolean) {
        // Unboxing a null Boolean here throws a NullPointerException, so only true or false may be
        // posted.
        if (!aBoolean) {
            ToastUtils.showToast(activity, "扫描失败,请稍后再试");
            SearchDeviceActivity.access$showNoDeviceView(activity);
        } else {
            SearchDeviceActivity.access$getScanOverTimer$p(activity).start();
        }
    }
}
