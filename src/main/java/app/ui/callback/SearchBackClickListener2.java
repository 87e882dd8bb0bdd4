/*
 * Closes the record search screen when its back button is clicked; the clicked view is not used.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordSearchActivity;

/**
 *  EditRecordSearchActivity链接后退点击按钮的监听器
 */
public final class SearchBackClickListener2 implements View.OnClickListener {
    public final EditRecordSearchActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public SearchBackClickListener2(EditRecordSearchActivity editRecordSearchActivity) {
        this.activity = editRecordSearchActivity;
    }
}
