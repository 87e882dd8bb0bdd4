/*
 * Click listener that closes the MySyleRioActivity it holds by calling finish on it, for whichever
 * view was tapped.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioActivity;

public final class MySyleRioCloseListener implements View.OnClickListener{

    public final MySyleRioActivity activity;

    public MySyleRioCloseListener(MySyleRioActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
