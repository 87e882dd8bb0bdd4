/*
 * Click listener for the back button on the recording search screen; it finishes the activity,
 * returning to the screen beneath it in the back stack.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.RecordListSearchActivity;

/**
 * 搜索录音页面 返回按钮的点击监听
 */
public final class RecordSearchBackListener implements View.OnClickListener {

    public final RecordListSearchActivity activity;

    public RecordSearchBackListener(RecordListSearchActivity recordListSearchActivity) {
        this.activity = recordListSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
