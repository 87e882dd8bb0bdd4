/*
 * Ends a device scan on SearchDeviceActivity after a fixed time. Ticks do nothing, and onFinish
 * shows the no-device view, stops the scan through the view model and logs the adapter's current
 * device list.
 */
package app.searchdevice;

import android.os.CountDownTimer;

import com.velvalia.recorder_pen.ui.search_device.SearchDeviceActivity;

import common.util.Logger;

public final class ScanCountDownTimer extends CountDownTimer {

    public ScanCountDownTimer(SearchDeviceActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;

    }

    public final SearchDeviceActivity activity;

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        Logger.log(new Object[]{SearchDeviceActivity.access$getLogTag(activity), "onFinish"});
        SearchDeviceActivity.access$showNoDeviceView(activity);
        // Because the scan is stopped here, a scan lasts as long as the timer. For example, a
        // 10000 ms timer ends it about ten seconds after start.
        SearchDeviceActivity.access$getSearchDeviceViewModel$p(activity).stopScan();
        Logger.log(SearchDeviceActivity.access$getLogTag(activity), "-------------------" + SearchDeviceActivity.access$getDeviceListAdapter$p(activity).getData());
    }
}
