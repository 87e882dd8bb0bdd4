/*
 * Restarts a device search. The click stops the running scan, clears the device list, and then
 * runs the permission check that leads to a new scan.
 */
package app.searchdevice;

import android.view.View;

import com.velvalia.recorder_pen.ui.search_device.SearchDeviceActivity;

public final class RescanClickListener implements View.OnClickListener {

    public RescanClickListener(SearchDeviceActivity activity) {
        this.activity = activity;
    }

    public final SearchDeviceActivity activity;

    @Override
    public final void onClick(View view) {
        // Stopping the scan and clearing the list first keeps old entries out of the new results.
        SearchDeviceActivity.access$getSearchDeviceViewModel$p(activity).stopScan();
        SearchDeviceActivity.access$getDeviceListAdapter$p(activity).clearItem();
        SearchDeviceActivity.access$invokeCheckPermissionAndScan(activity);
    }
}
