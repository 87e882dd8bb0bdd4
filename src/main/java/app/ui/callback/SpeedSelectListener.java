/*
 * Bottom-sheet handler for playback speed on the edit screen: the picked label is turned into a
 * number, tracked as an analytics event, applied to the player and shown in the speed text view;
 * cancelling only closes the dialog.
 */
package app.ui.callback;

import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

import app.payment.dialog.BottomSelectDialog;
import app.core.UmengAnalytics;
import androidx.fragment.app.DialogFragment;
import org.jetbrains.annotations.NotNull;
import com.velvalia.aicloud_speech_transcriber.R;
import kotlin.text.StringsKt;

public final class SpeedSelectListener implements BottomSelectDialog.BottomDialogListener {
  public final EditRecordActivity activity;
  public final String[] speedLevels;
  public final BottomSelectDialog dialog;

  public SpeedSelectListener(EditRecordActivity activity, String[] speedLevels, BottomSelectDialog dialog) {
    this.activity = activity;
    this.speedLevels  = speedLevels;
    this.dialog = dialog;
  }

  @Override
  public void onSelect(@NotNull DialogFragment dialog, int which) {

    // Each label must be a float followed by one more character; e.g. 1.5 plus one trailing
    // character parses to 1.5 and the event becomes edit_record_speed_1.5, while any other form
    // throws NumberFormatException.
    float speedPoint = Float.parseFloat(StringsKt.dropLast(speedLevels[which], 1));
    UmengAnalytics.INSTANCE.trackEvent("edit_record_speed_" + speedPoint, this.activity);
    EditRecordActivity.getPlayer(this.activity).setSpeed(speedPoint);
    ((TextView)activity.findViewById(R.id.tv_audio_speed)).setText(speedLevels[which]);
    this.dialog.dismiss();
  }

  @Override
  public void onCancel() {
    this.dialog.dismiss();
  }
}
