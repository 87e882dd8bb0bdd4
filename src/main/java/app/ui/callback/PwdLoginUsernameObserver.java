/*
 * Copies each non-null username emitted by the observed LiveData into the password login username
 * field. Null values leave the field unchanged.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.PwdLoginActivity;
import com.velvalia.aicloud_speech_transcriber.view.widget.ClearableEditText;

import androidx.lifecycle.Observer;
import com.velvalia.aicloud_speech_transcriber.R;

public final class PwdLoginUsernameObserver<T> implements Observer<String> {

    public final PwdLoginActivity activity;

    @Override
    public final void onChanged(String username) {
        if (username != null) {
            ((ClearableEditText) activity.findViewById(R.id.pwd_login_username)).setText(username);
        }
    }

    public PwdLoginUsernameObserver(final PwdLoginActivity activity) {
        this.activity = activity;
    }
}
