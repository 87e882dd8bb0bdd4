/*
 * Routes each upgrade Result for an OSUpgradeActivity to one of its static handlers. Success
 * passes the unwrapped CheckUpdateResBean to handleUpgradeSuccess, while Error and Failure pass
 * the result object itself to handleUpgradeError or handleUpgradeFailure.
 */
package app.deviceinfo.handlers;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;
import com.velvalia.recorder_pen.ui.deviceinfo.OSUpgradeActivity;

public final class OSUpgradeResultObserver<T> implements Observer<Result<? extends CheckUpdateResBean>> {

    public OSUpgradeResultObserver(OSUpgradeActivity activity) {
        this.activity = activity;
    }

    public final OSUpgradeActivity activity;

    @Override
    public final void onChanged(Result<? extends CheckUpdateResBean> result) {
        // Null and any other Result subtype, such as Subscribe, match no branch and are ignored.
        if (result instanceof Result.Success) {
            OSUpgradeActivity.handleUpgradeSuccess(activity, (CheckUpdateResBean) ((Result.Success) result).getData());
        } else if (result instanceof Result.Error) {
            OSUpgradeActivity.handleUpgradeError(activity, (Result.Error) result);
        } else if (result instanceof Result.Failure) {
            OSUpgradeActivity.handleUpgradeFailure(activity, (Result.Failure) result);
        }
    }
}
