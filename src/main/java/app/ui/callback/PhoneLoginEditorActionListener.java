/*
 * Editor-action listener that starts the phone login when the keyboard's done action fires; other
 * actions do nothing.
 */
package app.ui.callback;

import android.view.KeyEvent;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;

public final class PhoneLoginEditorActionListener implements TextView.OnEditorActionListener {
    public PhoneLoginEditorActionListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    // Action 6 is IME_ACTION_DONE.
    @Override
    public final boolean onEditorAction(TextView v, int i, KeyEvent event) {
        if (i == 6) {
            PhoneLoginActivity.login(this.activity);
        }

        // Returning false leaves the event unconsumed, so the default handling for the action
        // still runs.
        return false;
    }

    public final PhoneLoginActivity activity;
}
