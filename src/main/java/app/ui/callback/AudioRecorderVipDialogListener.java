/*
 * Handles the dialog that sends the user from the recorder screen to VIP upgrade. Confirming opens
 * VipUpgradeActivity, stops recording, refreshes the record state and dismisses the dialog.
 * Cancelling only dismisses the dialog, and recording goes on.
 */
package app.ui.callback;

import android.content.Intent;

import app.dialog.TextDialog;
import app.common.util.PermissionCallback;
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.VipUpgradeActivity;
import org.jetbrains.annotations.NotNull;

public final class AudioRecorderVipDialogListener implements PermissionCallback<String> {

   public final AudioRecorderActivity activity;
   public final TextDialog dialog;

   public AudioRecorderVipDialogListener(AudioRecorderActivity activity, TextDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onConfirm(@NotNull String s) {

      // 跳转vip界面
      Intent intent = new Intent(activity, VipUpgradeActivity.class);
      // startActivity returns at once, so the recording is still stopped and the state refreshed
      // within this same call.
      activity.startActivity(intent);

      // 停止录音
      AudioRecorderActivity.stopRecording(activity);
      AudioRecorderActivity.refreshRecordState(activity);
      dialog.dismiss();
   }

   @Override
   public void onCancel(@NotNull String s) {
      dialog.dismiss();
   }
}
