/*
 * Click handler that forwards every click to EditRecordActivity.performAction for the given
 * activity. The clicked view itself is not used.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

public final class EditRecordActionListener implements View.OnClickListener {

   public final EditRecordActivity activity;

   public EditRecordActionListener(EditRecordActivity activity) {
      this.activity = activity;
   }


   @Override
   public void onClick(View v) {
      EditRecordActivity.performAction(activity);
   }
}
