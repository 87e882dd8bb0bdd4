/*
 * Opens PermissionSetActivity from SettingActivity through startTargetActivity, then records the
 * permission_set analytics event. The settings activity stays open because finish is not called.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.PermissionSetActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.SettingActivity;

import app.core.UmengAnalytics;

public final class SettingPermissionListener implements View.OnClickListener{

    public final SettingActivity activity;

    public SettingPermissionListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingActivity.startTargetActivity(activity, PermissionSetActivity.class);
        UmengAnalytics.INSTANCE.trackEvent("permission_set", activity);
    }

}
