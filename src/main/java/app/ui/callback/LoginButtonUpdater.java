/*
 * Kotlin one-argument function that sets the login button's enabled state from the activity's
 * current phone and validate-code fields. The String it receives is not read.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;


import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;
import com.velvalia.aicloud_speech_transcriber.view.widget.ClearableEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import com.velvalia.aicloud_speech_transcriber.R;

public final class LoginButtonUpdater extends Lambda implements Function1 {
    public LoginButtonUpdater(PhoneLoginActivity activity) {
        super(1);
        this.activity = activity;
    }

    // Login is enabled only for an 11-digit phone number and a 6-digit validate code.
    public final void updateLoginButton(@NotNull String it) {
        // The four checks nest, so any one that fails drops through to the single disable at the
        // end. For example, an 11-character phone with a 5-character code leaves login disabled.
        if (!TextUtils.isEmpty(((EditText) this.activity.findViewById(R.id.edit_validate_code)).getText().toString())) {
            if (!TextUtils.isEmpty(String.valueOf(((ClearableEditText) this.activity.findViewById(R.id.edit_phone_number)).getText()))) {
                if (String.valueOf(((ClearableEditText) this.activity.findViewById(R.id.edit_phone_number)).getText()).length() == 11) {
                    if (((EditText) this.activity.findViewById(R.id.edit_validate_code)).getText().toString().length() == 6) {
                        ((Button) this.activity.findViewById(R.id.btn_login)).setEnabled(true);
                        // Returning here keeps the trailing disable from overriding the enable.
                        return;
                    }
                }
            }
        }

        ((Button) this.activity.findViewById(R.id.btn_login)).setEnabled(false);
    }

    @Override
    public Object invoke(Object p1) {
        // Returning Unit.INSTANCE satisfies the Kotlin function type; a non-String argument fails
        // the cast.
        this.updateLoginButton((String) p1);
        return Unit.INSTANCE;
    }

    public final PhoneLoginActivity activity;
}
