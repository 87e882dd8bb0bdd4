/*
 * Click handler on the permission settings screen that forwards each click to
 * PermissionSetActivity.callGoSysAppSetting. The clicked view is not used.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.PermissionSetActivity;

public final class PermissionSetClickListener implements View.OnClickListener {

   public final PermissionSetActivity activity;

   public PermissionSetClickListener(PermissionSetActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      PermissionSetActivity.callGoSysAppSetting(activity);
   }
}
