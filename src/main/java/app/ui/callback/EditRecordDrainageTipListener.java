/*
 * Dismisses the tip banner on the record editing screen. A click hides the rl_drainage_tip layout
 * and stores in RecordPrefs, under the activity's record key, that the tip has been handled.
 */
package app.ui.callback;

import android.view.View;
import android.widget.RelativeLayout;

import app.prefs.RecordPrefs;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;
import com.velvalia.aicloud_speech_transcriber.R;

public final class EditRecordDrainageTipListener implements View.OnClickListener {

   public final EditRecordActivity activity;

   public EditRecordDrainageTipListener(EditRecordActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      RelativeLayout rlDrainageTip = activity.findViewById(R.id.rl_drainage_tip);
      // GONE rather than INVISIBLE, so the banner also gives up its layout space.
      rlDrainageTip.setVisibility(View.GONE);
      // 记录已经点击过了
      RecordPrefs.INSTANCE.markRecorded(EditRecordActivity.getContext(activity), EditRecordActivity.getRecordKey(activity));
   }
}
