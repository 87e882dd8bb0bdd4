/*
 * Click handler that submits the edited record through EditRecordActivity.commitRecord on each
 * click, whichever view was clicked.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

public final class EditRecordCommitListener implements View.OnClickListener {

   public final EditRecordActivity activity;

   public EditRecordCommitListener(EditRecordActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // 调用编辑后的提交方法
      EditRecordActivity.commitRecord(activity);
   }
}
