/*
 * Close handler for the search screen that finishes SearchDeviceActivity whichever view was
 * tapped; it stops or clears nothing else.
 */
package app.searchdevice;

import android.view.View;

import com.velvalia.recorder_pen.ui.search_device.SearchDeviceActivity;

public final class SearchCloseClickListener implements View.OnClickListener {

    public SearchCloseClickListener(SearchDeviceActivity activity) {
        this.activity = activity;
    }

    public final SearchDeviceActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
