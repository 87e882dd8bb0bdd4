/*
 * Click handler for the settings screen's update check. It logs a check_update analytics event
 * first, then starts the check through SettingActivity.checkUpdate.
 */
package app.ui.callback;

import android.view.View;

import app.core.UmengAnalytics;
import com.velvalia.aicloud_speech_transcriber.view.activity.SettingActivity;

public final class SettingCheckUpdateListener implements View.OnClickListener {

   public final SettingActivity activity;

   public SettingCheckUpdateListener(SettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      UmengAnalytics.INSTANCE.trackEvent("check_update", activity);
      SettingActivity.checkUpdate(activity);
   }
}
