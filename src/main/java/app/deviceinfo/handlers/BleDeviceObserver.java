/*
 * Reacts to device-info results for the DeviceInfoActivity it holds. A Success has its BleDevice
 * passed to forwardSetDeviceInfo, an Error is only logged, and a Subscribe logs a fixed label and
 * shows the activity's loading state.
 */
package app.deviceinfo.handlers;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.ui.deviceinfo.DeviceInfoActivity;
import com.torsatec.penblesdk.entity.BleDevice;

import common.util.Logger;

public final class BleDeviceObserver<T> implements Observer<Result<? extends BleDevice>> {

    public BleDeviceObserver(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    public final DeviceInfoActivity activity;

    @Override
    public final void onChanged(Result<? extends BleDevice> result) {
        // A null result matches none of the instanceof checks, so it falls through with no effect,
        // as does any other Result subtype.
        if (result instanceof Result.Success) {
            Logger.log(new Object[]{DeviceInfoActivity.getTagOf(activity), result.toString()});
            DeviceInfoActivity.forwardSetDeviceInfo(activity, (BleDevice) ((Result.Success) result).getData());
        } else {
            if (result instanceof Result.Error) {
                Logger.log(new Object[]{DeviceInfoActivity.getTagOf(activity), result.toString()});
            } else if (result instanceof Result.Subscribe) {
                Logger.log(new Object[]{DeviceInfoActivity.getTagOf(activity), "Result.Subscribe"});
                DeviceInfoActivity.showLoadingOf(activity);
            }

        }
    }
}
