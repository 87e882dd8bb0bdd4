/*
 * Handles a choice in a personal-center list dialog: it passes the dialog type and the chosen
 * string to the activity's dispatchSelectionFor, then dismisses the dialog.
 */
package app.ui.callback;

import android.view.View;

import app.dialog.ListDialog;
import com.velvalia.aicloud_speech_transcriber.view.activity.PersonalCenterActivity;
import org.jetbrains.annotations.Nullable;

public final class PersonalCenterItemSelectListener implements ListDialog.OnItemClickListener {
   public final PersonalCenterActivity activity;
   public final PersonalCenterActivity.DialogType listener;
   public final String[] stringArray;
   public final ListDialog dialog;

   @Override
   public void onItemClick(@Nullable View view, int position) {
      // The position indexes stringArray directly, so the array must match the dialog's items; an
      // out-of-range position throws before the dialog is dismissed.
      PersonalCenterActivity.dispatchSelectionFor(this.activity, this.listener, this.stringArray[position]);
      this.dialog.dismiss();
   }

   public PersonalCenterItemSelectListener(PersonalCenterActivity activity, PersonalCenterActivity.DialogType listener, String[] stringArray, ListDialog dialog) {
      this.activity = activity;
      this.listener = listener;
      this.stringArray = stringArray;
      this.dialog = dialog;
   }
}
