/*
 * Calls the settings activity's openSettings when the bound view is clicked, using the activity
 * captured at construction.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.SettingActivity;

public final class SettingClickListener3 implements View.OnClickListener {
    public final SettingActivity activity;
 
    @Override
    public final void onClick(View it) {
       SettingActivity.openSettings(this.activity);
    }

    public SettingClickListener3(SettingActivity activity) {
       this.activity = activity;
    }
}
