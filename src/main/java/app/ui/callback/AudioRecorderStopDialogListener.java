/*
 * Handles the stop-recording confirmation dialog. Confirming dismisses the dialog, stops the
 * activity's recorder and refreshes the record state. Cancelling only dismisses the dialog, so
 * recording is left as it was.
 */
package app.ui.callback;

import app.dialog.TextDialog;
import app.common.util.PermissionCallback;
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;
import org.jetbrains.annotations.NotNull;

public final class AudioRecorderStopDialogListener implements PermissionCallback<String> {

   public final AudioRecorderActivity activity;
   public final TextDialog dialog;

   public AudioRecorderStopDialogListener(AudioRecorderActivity activity, TextDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onConfirm(@NotNull String s) {

      dialog.dismiss();
      AudioRecorderActivity.getRecorder(activity).stop();
      // This runs after stop(), so the refreshed state is taken from an already stopped recorder.
      AudioRecorderActivity.refreshRecordState(activity);
   }

   @Override
   public void onCancel(@NotNull String s) {
      dialog.dismiss();
   }
}
