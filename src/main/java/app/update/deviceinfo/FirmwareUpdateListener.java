/*
 * Relays OTA progress, errors and completion from the pen to UpdateViewModel. Progress goes to
 * downloadProgress, and the outcome goes to checkUpdateResult as Success carrying the update info
 * or as a code-1 Failure.
 */
package app.update.deviceinfo;

import android.util.Log;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;
import com.velvalia.recorder_pen.data.model.ErrorEntity;
import com.torsatec.penblesdk.Constants;

import app.pen.sync.OtaListener;

import org.jetbrains.annotations.Nullable;

public final class FirmwareUpdateListener implements OtaListener {
    public final UpdateViewModel viewModel;
    public final CheckUpdateResBean updateInfo;

    public FirmwareUpdateListener(UpdateViewModel viewModel, CheckUpdateResBean updateInfo) {
        this.viewModel = viewModel;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onProgress(double progress) {
        viewModel.getDownloadProgress().postValue(progress);
    }

    @Override
    public void onError(@Nullable Constants.OtaPushError error) {
        // The error is only logged under the view model's tag; for any value, including null, the
        // posted Failure is the same code-1 entity.
        Log.d(viewModel.getLogTag(), "------------------updateError: code:" + error);
        viewModel.getCheckUpdateResult().postValue(new Result.Failure(new ErrorEntity(1, "固件升级过程异常终止")));
    }

    @Override
    public void onFinish() {
        viewModel.getCheckUpdateResult().postValue(new Result.Success<>(updateInfo));
    }
}
