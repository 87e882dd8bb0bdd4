/*
 * Click listener that forwards a tap to EditRecordActivity.onButtonFourClick for the activity it
 * holds. The clicked view is ignored, so one instance can serve any view.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

public final class EditRecordButtonFourListener implements View.OnClickListener{

    public final EditRecordActivity activity;

    public EditRecordButtonFourListener(EditRecordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditRecordActivity.onButtonFourClick(activity);
    }

}
