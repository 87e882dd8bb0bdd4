/*
 * Click listener for the audio editing screen that clears the activity's selection by writing -1
 * as its selected position, whichever view was clicked.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

/**
 * 音频编辑页面的点击监听，将选中位置设为-1
 */
public final class EditRecordClickListener2 implements View.OnClickListener {

    public final EditRecordActivity activity;

    public EditRecordClickListener2(EditRecordActivity editRecordActivity) {
        this.activity = editRecordActivity;
    }

    @Override
    public final void onClick(View view) {
        EditRecordActivity.setSelectedPosition(this.activity, -1);
    }
}
