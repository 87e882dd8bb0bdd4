/*
 * Opens AboutActivity from the settings screen on click, recording the get_about analytics event
 * first. The settings activity is not finished here.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.AboutActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.SettingActivity;

import app.core.UmengAnalytics;

public final class SettingAboutListener implements View.OnClickListener{

    public final SettingActivity activity;

    public SettingAboutListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UmengAnalytics.INSTANCE.trackEvent("get_about", activity);
        SettingActivity.startTargetActivity(activity, AboutActivity.class);
    }

}
