/*
 * Drives DeviceInfoActivity through an update check by reacting to each Result it emits. Subscribe
 * shows loading. Success hides loading and, when the response carries a download URL, stores the
 * response with setUpdateInfo and then opens the new-version dialog. Error hides loading and logs.
 * Failure is handed to forwardHandleCheckBleUpdateFailure.
 */
package app.deviceinfo.handlers;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;
import com.velvalia.recorder_pen.ui.deviceinfo.DeviceInfoActivity;

import common.util.Logger;
import app.common.util.ToastUtils;

import org.jetbrains.annotations.Nullable;

public final class CheckUpdateObserver implements Observer<Result<? extends CheckUpdateResBean>> {

    public final DeviceInfoActivity activity;

    public CheckUpdateObserver(DeviceInfoActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onChanged(@Nullable Result<? extends CheckUpdateResBean> result) {
        if (result == null) {
            return;
        }
        if (result instanceof Result.Subscribe) {
            Logger.log(new Object[]{DeviceInfoActivity.getTagOf(activity), "Result.Subscribe"});
            DeviceInfoActivity.showLoadingOf(activity);
        } else if (result instanceof Result.Success) {
            Logger.log(new Object[]{DeviceInfoActivity.getTagOf(activity), result.toString()});
            DeviceInfoActivity.hideLoadingOf(activity);
            Result.Success<? extends CheckUpdateResBean> success = (Result.Success<? extends CheckUpdateResBean>) result;
            // The payload is unwrapped twice: the Success holds the CheckUpdateResBean, and that
            // bean's own getData gives the DataDTO with the URL, so both levels must be non-null.
            CheckUpdateResBean.DataDTO data = success.getData().getData();
            // 没有固件下载链接时不弹出新版本对话框
            if (TextUtils.isEmpty(data.getUrl())) {
                // TextUtils.isEmpty counts both null and an empty string as missing. Either case
                // shows a toast, logs an error and returns before the update info is stored.
                ToastUtils.showToast(activity, "网络异常,请重试");
                Logger.logError(DeviceInfoActivity.getTagOf(activity), "固件下载链接为空,联系服务器");
                return;
            }
            // The activity holds the response before the dialog appears.
            activity.setUpdateInfo(success.getData());
            DeviceInfoActivity.forwardShowNewVersionDialog(activity, success.getData());
        } else if (result instanceof Result.Error) {
            DeviceInfoActivity.hideLoadingOf(activity);
            Logger.log(new Object[]{DeviceInfoActivity.getTagOf(activity), result.toString()});
        } else if (result instanceof Result.Failure) {
            // The Failure's error is passed on as is, and loading is not hidden in this branch.
            DeviceInfoActivity.forwardHandleCheckBleUpdateFailure(activity, ((Result.Failure) result).getError());
        }
    }
}
