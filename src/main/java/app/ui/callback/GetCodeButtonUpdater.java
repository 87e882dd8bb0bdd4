/*
 * Kotlin one-argument function that re-evaluates the phone-login buttons each time it is invoked.
 * It reads the phone and validate-code fields straight from the activity and never reads its
 * argument. The get-code link needs exactly 11 characters of phone input; the login button needs
 * that plus a non-empty validate code.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;


import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;
import com.velvalia.aicloud_speech_transcriber.view.widget.ClearableEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import com.velvalia.aicloud_speech_transcriber.R;

public final class GetCodeButtonUpdater extends Lambda implements Function1 {
    public GetCodeButtonUpdater(PhoneLoginActivity activity) {
        super(1);
        this.activity = activity;
    }

    // The get-code button stays untouched while the countdown runs.
    public final void updateGetCodeButton(@NotNull String it) {
        if (!TextUtils.isEmpty(String.valueOf(((ClearableEditText) this.activity.findViewById(R.id.edit_phone_number)).getText()))) {
            // A 10- or 12-character entry falls to the else branch, which turns login off and,
            // outside a countdown, turns get-code off.
            if (String.valueOf(((ClearableEditText) this.activity.findViewById(R.id.edit_phone_number)).getText()).length() == 11) {
                if (!PhoneLoginActivity.isCountingDown(this.activity)) {
                    ((TextView) this.activity.findViewById(R.id.tv_get_validate_code)).setEnabled(true);
                }

                // Here any non-empty code enables login, without the six-character check that
                // LoginButtonUpdater applies.
                if (!TextUtils.isEmpty(((EditText) this.activity.findViewById(R.id.edit_validate_code)).getText().toString())) {
                    ((Button) this.activity.findViewById(R.id.btn_login)).setEnabled(true);
                } else {
                    ((Button) this.activity.findViewById(R.id.btn_login)).setEnabled(false);
                }
            } else {
                ((Button) this.activity.findViewById(R.id.btn_login)).setEnabled(false);
                if (!PhoneLoginActivity.isCountingDown(this.activity)) {
                    ((TextView) this.activity.findViewById(R.id.tv_get_validate_code)).setEnabled(false);
                }
            }
        } else {
            ((Button) this.activity.findViewById(R.id.btn_login)).setEnabled(false);
            if (!PhoneLoginActivity.isCountingDown(this.activity)) {
                ((TextView) this.activity.findViewById(R.id.tv_get_validate_code)).setEnabled(false);
            }
        }

    }

    @Override
    public Object invoke(Object p1) {
        // Returning Unit.INSTANCE satisfies the Kotlin function type; a non-String argument fails
        // the cast before any view changes.
        this.updateGetCodeButton((String) p1);
        return Unit.INSTANCE;
    }

    public final PhoneLoginActivity activity;
}
