/*
 * Permission-style confirm callback for the recorder screen: confirming restarts recording through
 * the view model, resets the recorder and closes the dialog, while cancelling only closes the
 * dialog.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;

import app.common.util.PermissionCallback;
import app.dialog.TextDialog;
import app.viewmodel.AsrRecordsViewModel;
import org.jetbrains.annotations.NotNull;

public final class AudioConfirmListener implements PermissionCallback<String> {
  public final AudioRecorderActivity activity;
  public final TextDialog dialog;

  public AudioConfirmListener(AudioRecorderActivity activity, TextDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onConfirm(@NotNull String t) {
    // 点击确定后 继续录音
    // 掩码 6：两个 long 参数使用默认值
    AsrRecordsViewModel.startRecordingWithDefaults(AudioRecorderActivity.getViewModel(activity), activity.getApplicationContext(), 0L, 0L, 6, null);
    // The recorder is reset only after the view model has been told to start recording, and the
    // dialog closes last.
    AudioRecorderActivity.resetRecorder(activity);
    this.dialog.dismiss();
  }

  @Override
  public void onCancel(@NotNull String msg) {
    this.dialog.dismiss();
  }
}
