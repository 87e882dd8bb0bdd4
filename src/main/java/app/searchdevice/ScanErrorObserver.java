/*
 * Watches scan errors for SearchDeviceActivity. When an error's code equals the view model's
 * timeout error code, it starts the activity's auto-connect, and any other code is ignored.
 */
package app.searchdevice;

import androidx.lifecycle.Observer;

import com.velvalia.recorder_pen.data.model.ErrorEntity;
import com.velvalia.recorder_pen.ui.search_device.SearchDeviceActivity;

public final class ScanErrorObserver<T> implements Observer<ErrorEntity> {

    public ScanErrorObserver(SearchDeviceActivity activity) {
        this.activity = activity;
    }

    public final SearchDeviceActivity activity;

    @Override
    public final void onChanged(ErrorEntity errorEntity) {
        // errorEntity is used without a null check, so a null value must not be posted.
        if (errorEntity.getCode() == SearchDeviceActivity.access$getSearchDeviceViewModel$p(activity).getTimeoutErrorCode()) {
            SearchDeviceActivity.access$invokeAutoConnect(activity);
        }
    }

}
