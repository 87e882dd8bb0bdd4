/*
 * Click handler that forwards to SettingActivity.onSettingItemClick with the held activity,
 * ignoring which view was clicked.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.SettingActivity;

public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        SettingActivity.onSettingItemClick(this.activity);
    }
}
