/*
 * One-argument function for the set-password screen. It enables the confirm button while the
 * password field holds text and disables it otherwise.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.velvalia.aicloud_speech_transcriber.view.activity.SetPasswordActivity;
import com.velvalia.aicloud_speech_transcriber.view.widget.PwdClearableLayout;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.velvalia.aicloud_speech_transcriber.R;

public final class PasswordInputChangedHandler extends Lambda implements Function1 {
    /**
     * The string argument is never read. The password field's current text decides the result
     * instead, so the button always matches what the field holds.
     */
    public final void updateConfirmButton(@NotNull String it) {
        PwdClearableLayout pwdLoginPasswordView = activity.findViewById(R.id.pwd_login_password_view);
        EditText etPassword = pwdLoginPasswordView.getEditText();
        // TextUtils.isEmpty counts only a zero-length string as empty, so a field holding just
        // spaces still enables the button.
        if (!TextUtils.isEmpty(etPassword.getText().toString())) {
            Button btnConfirm = (Button)activity.findViewById(R.id.btn_confirm);
            btnConfirm.setEnabled(true);
        } else {
            Button btnConfirm = (Button)activity.findViewById(R.id.btn_confirm);
            btnConfirm.setEnabled(false);
        }

    }

    public PasswordInputChangedHandler(SetPasswordActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        this.updateConfirmButton((String)value);
        return Unit.INSTANCE;
    }

    public final SetPasswordActivity activity;
}
