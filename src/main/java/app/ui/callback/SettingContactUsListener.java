/*
 * Opens ContactUsActivity from SettingActivity through its startTargetActivity helper, then
 * records the contact_us analytics event. Here navigation comes before tracking, the reverse of
 * the about listener.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.ContactUsActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.SettingActivity;

import app.core.UmengAnalytics;

public final class SettingContactUsListener implements View.OnClickListener{

    public final SettingActivity activity;

    public SettingContactUsListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingActivity.startTargetActivity(activity, ContactUsActivity.class);
        UmengAnalytics.INSTANCE.trackEvent("contact_us", activity);
    }

}
