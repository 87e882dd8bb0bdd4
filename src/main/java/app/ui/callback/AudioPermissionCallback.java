/*
 * Handles the outcome of a recording-permission request for the audio recorder screen. On confirm,
 * it first prepares the recorder activity and then starts recording through the activity's view
 * model, using the application context. On cancel, it shows a fixed toast about the recording
 * permission and starts nothing.
 */
package app.ui.callback;

import android.content.Context;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;

import org.jetbrains.annotations.NotNull;

import app.common.util.PermissionCallback;
import app.common.util.ToastUtils;
import app.viewmodel.AsrRecordsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AudioPermissionCallback implements PermissionCallback {
    public final AudioRecorderActivity activity;

    @Override
    public void onConfirm(Object object) {
        // The confirm payload must be a Number or the cast throws a ClassCastException; its value
        // is truncated to an int.
        this.startRecording(((Number) object).intValue());
    }

    public void startRecording(int callbackCode) {
        AudioRecorderActivity.prepareRecording(this.activity);
        AsrRecordsViewModel viewModel = AudioRecorderActivity.getViewModel(this.activity);
        Context applicationContext = this.activity.getApplicationContext();
        // The application context is passed rather than the activity, and a null context makes
        // this check throw before recording starts.
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        // mask 6: both long arguments take their default values
        AsrRecordsViewModel.startRecord$default(viewModel, applicationContext, 0L, 0L, 6, null);
    }

    @Override
    public void onCancel(@NotNull String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        ToastUtils.showToast(this.activity, "请在系统设置中开启录音权限");
    }

    public AudioPermissionCallback(AudioRecorderActivity activity) {
        this.activity = activity;
    }
}
