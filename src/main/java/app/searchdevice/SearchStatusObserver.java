/*
 * Passes Bluetooth status lookups to SearchDeviceActivity. A Success hands its BluetoothStatus to
 * dispatchGetBleStatusSuccess, and a Failure hands its error to dispatchGetBleStatusFailure.
 */
package app.searchdevice;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.ui.search_device.SearchDeviceActivity;
import com.torsatec.penblesdk.entity.BluetoothStatus;

public final class SearchStatusObserver<T> implements Observer<Result<? extends BluetoothStatus>> {

    public SearchStatusObserver(SearchDeviceActivity activity) {
        this.activity = activity;
    }

    public final SearchDeviceActivity activity;

    @Override
    public final void onChanged(Result<? extends BluetoothStatus> result) {
        // Null results and other Result subtypes, such as Subscribe or Error, reach neither
        // handler.
        if (result != null) {
            if (result instanceof Result.Success) {
                SearchDeviceActivity.dispatchGetBleStatusSuccess(activity, (BluetoothStatus) ((Result.Success) result).getData());
            } else if (result instanceof Result.Failure) {
                SearchDeviceActivity.dispatchGetBleStatusFailure(activity, ((Result.Failure) result).getError());
            }
        }
    }
}
