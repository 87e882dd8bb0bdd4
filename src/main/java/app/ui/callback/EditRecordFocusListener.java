/*
 * Passes each focus change of its view to the editing activity, which stores whether the view now
 * has focus. It fires both when focus is gained and when it is lost.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

public final class EditRecordFocusListener implements View.OnFocusChangeListener {

   public final EditRecordActivity activity;

   public EditRecordFocusListener(EditRecordActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFocusChange(View v, boolean hasFocus) {
      EditRecordActivity.setFocusState(activity, hasFocus);
   }
}
