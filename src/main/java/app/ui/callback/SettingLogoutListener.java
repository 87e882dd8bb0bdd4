/*
 * Shows the logout dialog held by SettingActivity when one exists; if getLogoutDialog returns
 * null, nothing is shown. The log_out analytics event is recorded on every click either way.
 */
package app.ui.callback;

import android.app.Dialog;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.SettingActivity;

import app.core.UmengAnalytics;

public final class SettingLogoutListener implements View.OnClickListener{

    public final SettingActivity activity;

    public SettingLogoutListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = SettingActivity.getLogoutDialog(activity);
        if(null != dialog){
            dialog.show();
        }
        UmengAnalytics.INSTANCE.trackEvent("log_out", activity);
    }

}
