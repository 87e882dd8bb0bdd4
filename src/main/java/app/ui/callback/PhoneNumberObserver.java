/*
 * Fills the login screen's phone number field with each non-null number that is emitted.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;
import com.velvalia.aicloud_speech_transcriber.view.widget.ClearableEditText;

import androidx.lifecycle.Observer;
import com.velvalia.aicloud_speech_transcriber.R;

/**
 * PhoneLoginActivity链接 接收到自动填入手机号码的回调
 */
public final class PhoneNumberObserver<T> implements Observer<String> {
    public final PhoneLoginActivity activity;

    @Override
    public final void onChanged(String str) {
        // Null is skipped, so the field keeps its text; an empty string still replaces whatever is
        // there.
        if (str != null) {
            ((ClearableEditText) activity.findViewById(R.id.edit_phone_number)).setText(str);
        }
    }

    public PhoneNumberObserver(PhoneLoginActivity phoneLoginActivity) {
        this.activity = phoneLoginActivity;
    }
}
