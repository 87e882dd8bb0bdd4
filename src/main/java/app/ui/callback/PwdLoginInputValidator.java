/*
 * Enables the password login confirm button only when the username field is non-empty and exactly
 * 11 characters long and the password field is non-empty; otherwise it disables the button. It is
 * a one-argument Kotlin function whose invoke casts the argument to String and runs the check. The
 * passed text only has to be non-null, because the check always rereads both fields from the
 * activity's views.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.velvalia.aicloud_speech_transcriber.view.activity.PwdLoginActivity;
import com.velvalia.aicloud_speech_transcriber.view.widget.ClearableEditText;
import com.velvalia.aicloud_speech_transcriber.view.widget.PwdClearableLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import com.velvalia.aicloud_speech_transcriber.R;

public final class PwdLoginInputValidator extends Lambda
        implements Function1 {

    public final PwdLoginActivity activity;

    public PwdLoginInputValidator(final PwdLoginActivity activity) {
        // The arity 1 passed to Lambda matches the single argument that invoke accepts.
        super(1);
        this.activity = activity;
    }

    public final void updateLoginButton(@NotNull String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ClearableEditText pwd_login_username = (ClearableEditText) activity.findViewById(
                R.id.pwd_login_username);
        Intrinsics.checkNotNullExpressionValue(pwd_login_username, "pwd_login_username");
        if (!TextUtils.isEmpty(String.valueOf(pwd_login_username.getText()))) {
            PwdClearableLayout pwd_login_password_view = (PwdClearableLayout) activity.findViewById(
                    R.id.pwd_login_password_view);
            Intrinsics.checkNotNullExpressionValue(pwd_login_password_view,
                    "pwd_login_password_view");
            EditText editText = pwd_login_password_view.getEditText();
            Intrinsics.checkNotNullExpressionValue(editText, "pwd_login_password_view.editText");
            if (!TextUtils.isEmpty(editText.getText().toString())) {
                ClearableEditText pwd_login_username2 = (ClearableEditText) activity.findViewById(
                        R.id.pwd_login_username);
                Intrinsics.checkNotNullExpressionValue(pwd_login_username2, "pwd_login_username");
                // Length is counted on the field text, so a 10- or 12-character username, for
                // example, falls through and disables the button.
                if (String.valueOf(pwd_login_username2.getText()).length() == 11) {
                    Button btn_confirm = (Button) activity.findViewById(
                            R.id.btn_confirm);
                    Intrinsics.checkNotNullExpressionValue(btn_confirm, "btn_confirm");
                    btn_confirm.setEnabled(true);
                    return;
                }
            }
        }
        // Every failed condition reaches this shared path, so the button cannot stay enabled from
        // an earlier valid state.
        Button btn_confirm2 = (Button) activity.findViewById(R.id.btn_confirm);
        Intrinsics.checkNotNullExpressionValue(btn_confirm2, "btn_confirm");
        btn_confirm2.setEnabled(false);
        return;
    }

    @Override
    public Object invoke(Object p1) {
        updateLoginButton((String) p1);
        // Unit is returned to satisfy the Function1 contract, since the check produces no value.
        return Unit.INSTANCE;
    }
}
