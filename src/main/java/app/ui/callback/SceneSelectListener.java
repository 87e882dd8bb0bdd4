/*
 * Bottom-sheet handler for the recorder's scene choice: the picked index labels the scene button
 * with that list entry and is stored in the view model, then the dialog closes; cancelling only
 * closes it.
 */
package app.ui.callback;

import android.widget.Button;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;

import app.payment.dialog.BottomSelectDialog;
import androidx.fragment.app.DialogFragment;
import org.jetbrains.annotations.NotNull;

import java.util.List;
import com.velvalia.aicloud_speech_transcriber.R;

public final class SceneSelectListener implements BottomSelectDialog.BottomDialogListener {
  public final AudioRecorderActivity activity;
  public final List sceneList;
  public final BottomSelectDialog dialog;

  public SceneSelectListener(AudioRecorderActivity activity, List sceneList, BottomSelectDialog dialog) {
    this.activity = activity;
    this.sceneList = sceneList;
    this.dialog = dialog;
  }

  @Override
  public void onSelect(@NotNull DialogFragment dialog, int which) {

    Button button = (Button)activity.findViewById(R.id.btn_select_scene);
    // which must be a valid index into sceneList, whose entries are cast to CharSequence for the
    // button label.
    button.setText((CharSequence)sceneList.get(which));
    AudioRecorderActivity.getViewModel(activity).setSceneIndex(which);
    this.dialog.dismiss();
  }

  @Override
  public void onCancel() {
    this.dialog.dismiss();
  }
}
