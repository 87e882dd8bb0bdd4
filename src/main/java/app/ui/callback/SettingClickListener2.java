/*
 * Click handler on the settings screen that starts logout through the activity's static logout
 * method and ignores the clicked view.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.SettingActivity;

public final class SettingClickListener2 implements View.OnClickListener {
  public final SettingActivity activity;

  public SettingClickListener2(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    SettingActivity.logout(this.activity);
  }
}
