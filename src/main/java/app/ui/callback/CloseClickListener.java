/*
 * Closes PwdLoginActivity when the attached view is clicked, by finishing the activity it was
 * constructed with.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.PwdLoginActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final PwdLoginActivity activity;

    public CloseClickListener(PwdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
