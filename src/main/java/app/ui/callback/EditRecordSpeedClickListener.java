/*
 * Click listener for the playback-speed button on the audio editing screen.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

import app.core.UmengAnalytics;

/**
 * 音频编辑页面 倍速按钮的点击监听，打开倍速设置界面
 */
public final class EditRecordSpeedClickListener implements View.OnClickListener {

    public final EditRecordActivity activity;

    public EditRecordSpeedClickListener(EditRecordActivity editRecordActivity) {
        this.activity = editRecordActivity;
    }

    @Override
    public final void onClick(View view) {
        // Uses its own event key, separate from the preview button's, so the two buttons are
        // counted apart before the speed settings open.
        UmengAnalytics.INSTANCE.trackEvent("edit_record_speed", this.activity);
        EditRecordActivity.openSpeedSetting(this.activity);
    }
}
