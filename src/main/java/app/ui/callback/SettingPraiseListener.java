/*
 * Click handler for the settings screen's praise entry. It logs a to_praise analytics event first,
 * then calls SettingActivity.goToPraise for the activity.
 */
package app.ui.callback;

import android.view.View;

import app.core.UmengAnalytics;
import com.velvalia.aicloud_speech_transcriber.view.activity.SettingActivity;

public final class SettingPraiseListener implements View.OnClickListener {

   public final SettingActivity activity;

   public SettingPraiseListener(SettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      UmengAnalytics.INSTANCE.trackEvent("to_praise", activity);
      SettingActivity.goToPraise(activity);
   }
}
