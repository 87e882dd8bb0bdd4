/*
 * Confirm callback that finishes a recording: confirming stops recording, saves it with the flag
 * false, prepares the view model for a new record, closes the dialog and opens the editor;
 * cancelling only closes the dialog.
 */
package app.ui.callback;

import android.content.Context;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;

import app.common.util.PermissionCallback;
import app.dialog.TextDialog;
import app.viewmodel.AsrRecordsViewModel;
import org.jetbrains.annotations.NotNull;

public final class RecordConfirmListener implements PermissionCallback<String> {
  public final AudioRecorderActivity activity;
  public final TextDialog dialog;

  public RecordConfirmListener(AudioRecorderActivity activity, TextDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onConfirm(@NotNull String t) {
    // 点击确定后 保存录音
    AudioRecorderActivity.getViewModel(activity).stopRecording();
    // The application context, not the activity, is handed to the save call.
    Context appCtx = activity.getApplicationContext();
    // 掩码 2：第二个参数使用默认值
    AsrRecordsViewModel.saveRecordWithDefaults(AudioRecorderActivity.getViewModel(activity), appCtx, false, 2, null);
    // Prepared after the save call so the next session starts from a new record; navigation to the
    // editor comes last, after the dialog is gone.
    AudioRecorderActivity.getViewModel(activity).prepareNewRecord();
    this.dialog.dismiss();
    AudioRecorderActivity.navigateToEdit(activity);
  }

  @Override
  public void onCancel(@NotNull String msg) {
    this.dialog.dismiss();
  }
}
