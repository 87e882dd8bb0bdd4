/*
 * Calls the edit-record activity's goBack when the bound view is clicked; the activity is fixed at
 * construction.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

public final class EditRecordBackClickListener implements View.OnClickListener {
   public final EditRecordActivity activity;

   @Override
   public final void onClick(View view) {
      EditRecordActivity.goBack(this.activity);
   }

   public EditRecordBackClickListener(EditRecordActivity activity) {
      this.activity = activity;
   }
}
