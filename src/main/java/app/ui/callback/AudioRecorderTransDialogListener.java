/*
 * Handles the dialog that leads from the recorder screen to transcription. Both buttons dismiss
 * the dialog and refresh the record state. Only confirming then starts AudioTransActivity through
 * the shared ActivityStack.
 */
package app.ui.callback;

import app.core.ActivityStack;
import app.dialog.TextDialog;
import app.common.util.PermissionCallback;
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioTransActivity;
import org.jetbrains.annotations.NotNull;

public final class AudioRecorderTransDialogListener implements PermissionCallback<String> {

   public final AudioRecorderActivity activity;
   public final TextDialog dialog;

   public AudioRecorderTransDialogListener(AudioRecorderActivity activity, TextDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onConfirm(@NotNull String s) {

      dialog.dismiss();

      // Neither button stops the recorder here; only the record state is refreshed.
      AudioRecorderActivity.refreshRecordState(activity);

      // 点击确定，进入语音转文字界面
      ActivityStack.getInstance().startActivityByClass(activity, AudioTransActivity.class);
   }

   @Override
   public void onCancel(@NotNull String s) {
      // Cancel refreshes before dismissing, the reverse order of onConfirm, but both end with the
      // same two effects.
      AudioRecorderActivity.refreshRecordState(activity);
      dialog.dismiss();
   }
}
