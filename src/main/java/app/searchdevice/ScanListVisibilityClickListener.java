/*
 * Retry handler on the search screen. It hides the retry button with INVISIBLE, which keeps its
 * space in the layout unlike GONE, and then runs the permission check that leads to a scan.
 */
package app.searchdevice;

import android.view.View;

import com.velvalia.recorder_pen.ui.search_device.SearchDeviceActivity;

public final class ScanListVisibilityClickListener implements View.OnClickListener {

    public ScanListVisibilityClickListener(SearchDeviceActivity activity) {
        this.activity = activity;
    }

    public final SearchDeviceActivity activity;

    @Override
    public final void onClick(View view) {
        SearchDeviceActivity.access$getBtnRetry$p(activity).setVisibility(View.INVISIBLE);
        SearchDeviceActivity.access$invokeCheckPermissionAndScan(activity);
    }
}
