/*
 * Kotlin one-argument function used as an input change callback on the password login screen. Each
 * call decides again whether the confirm button may be enabled. The passed string only has to be
 * non-null, because the decision reads the username and password fields directly from the
 * activity.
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

public final class PwdLoginInputWatcher extends Lambda implements Function1 {
    public final PwdLoginActivity activity;

    public PwdLoginInputWatcher(PwdLoginActivity pwdLoginActivity) {
        // Arity 1 matches the Function1 interface that this Lambda implements.
        super(1);

        activity = pwdLoginActivity;
    }

    @Override
    public Object invoke(Object s) {
        // The argument is cast to String, so any other type throws ClassCastException. The return
        // value is always Unit.
        updateConfirmButton((String) s);
        return Unit.INSTANCE;
    }

    public final void updateConfirmButton(@NotNull String s) {
        Intrinsics.checkParameterIsNotNull(s, "it");
        ClearableEditText et_phone = activity.findViewById(R.id.pwd_login_username);
        Intrinsics.checkExpressionValueIsNotNull(et_phone, "pwd_login_username");

        // String.valueOf turns a null text into the four-character string "null". That passes this
        // emptiness check but fails the length check below.
        if (!TextUtils.isEmpty(String.valueOf(et_phone.getText()))) {
            PwdClearableLayout vp_password = activity.findViewById(R.id.pwd_login_password_view);
            Intrinsics.checkExpressionValueIsNotNull(vp_password, "pwd_login_password_view");
            EditText et_password = vp_password.getEditText();
            Intrinsics.checkExpressionValueIsNotNull(et_password, "pwd_login_password_view.editText");

            if (!TextUtils.isEmpty(et_password.getText().toString())) {
                ClearableEditText et_phone_recheck = activity.findViewById(R.id.pwd_login_username);
                Intrinsics.checkExpressionValueIsNotNull(et_phone_recheck, "pwd_login_username");

                // The button is enabled only when the username is exactly 11 characters and the
                // password is non-empty. For example, a 10-character username with a password
                // leaves it disabled.
                if (String.valueOf(et_phone_recheck.getText()).length() == 11) {
                    Button btn_confirm = activity.findViewById(R.id.btn_confirm);
                    Intrinsics.checkExpressionValueIsNotNull(btn_confirm, "btn_confirm");
                    btn_confirm.setEnabled(true);
                    return;
                }
            }
        }

        // Every path that does not reach the early return ends here, with the button disabled.
        Button btn_confirm = activity.findViewById(R.id.btn_confirm);
        Intrinsics.checkExpressionValueIsNotNull(btn_confirm, "btn_confirm");
        btn_confirm.setEnabled(false);
    }
}
