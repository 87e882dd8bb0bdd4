/*
 * Click listener for the preview button on the audio editing screen.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

import app.core.UmengAnalytics;

/**
 * 音频编辑页面 预览按钮的点击监听
 */
public final class EditRecordPreClickListener implements View.OnClickListener {

    public final EditRecordActivity activity;

    public EditRecordPreClickListener(EditRecordActivity editRecordActivity) {
        this.activity = editRecordActivity;
    }

    @Override
    public final void onClick(View view) {
        // The analytics event is recorded before the preview opens, so it is logged even if
        // opening the preview then fails.
        UmengAnalytics.INSTANCE.trackEvent("edit_record_pre", this.activity);
        EditRecordActivity.openPreview(this.activity);
    }
}
