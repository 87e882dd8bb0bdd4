/*
 * Feeds scan results into SearchDeviceActivity. Each non-null result is logged at debug level,
 * then a Success hands its BleDevice to dispatchScanSuccess and a Failure hands its error to
 * dispatchScanFailure.
 */
package app.searchdevice;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.ui.search_device.SearchDeviceActivity;
import com.torsatec.penblesdk.entity.BleDevice;

public final class DeviceFoundObserver<T> implements Observer<Result<? extends BleDevice>> {

    public DeviceFoundObserver(SearchDeviceActivity activity) {
        this.activity = activity;
    }

    public final SearchDeviceActivity activity;

    @Override
    public final void onChanged(Result<? extends BleDevice> result) {
        if (result != null) {
            Log.d(SearchDeviceActivity.access$getLogTag(activity), "bindViewModel: " + result);
            // Other Result subtypes, such as Subscribe or Error, are logged but otherwise ignored,
            // and a null result skips even the log.
            if (result instanceof Result.Success) {
                SearchDeviceActivity.dispatchScanSuccess(activity, (BleDevice) ((Result.Success) result).getData());
            } else if (result instanceof Result.Failure) {
                SearchDeviceActivity.dispatchScanFailure(activity, ((Result.Failure) result).getError());
            }
        }
    }
}
