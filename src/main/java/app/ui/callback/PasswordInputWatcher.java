/*
 * Text-change callback for the reset password screen, written as a one-argument Kotlin function so
 * it can go where a (String) -> Unit lambda is expected. Each call enables the confirm button when
 * the password field holds any text and disables it when the field is empty.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.velvalia.aicloud_speech_transcriber.view.activity.ResetPasswordActivity;
import com.velvalia.aicloud_speech_transcriber.view.widget.PwdClearableLayout;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.velvalia.aicloud_speech_transcriber.R;

/**
 * ResetPasswordActivity 页面 密码框输入的监听
 */
public final class PasswordInputWatcher extends Lambda implements Function1 {

    public final ResetPasswordActivity activity;

    public PasswordInputWatcher(ResetPasswordActivity resetPasswordActivity) {
        // The 1 given to Lambda is the function's arity, matching Function1.
        super(1);
        this.activity = resetPasswordActivity;
    }

    /**
     * The passed text is not used; the field is read back from the view, so the button always
     * follows what the field holds right now.
     */
    public final void checkPasswordInput(@NotNull String it) {
        PwdClearableLayout pwd_login_password_view = (PwdClearableLayout) this.activity.findViewById(R.id.pwd_login_password_view);
        EditText editText = pwd_login_password_view.getEditText();

        if (!TextUtils.isEmpty(editText.getText().toString())) {
            Button btn_confirm = (Button) this.activity.findViewById(R.id.btn_confirm);
            btn_confirm.setEnabled(true);
        } else {
            Button btn_confirm2 = (Button) this.activity.findViewById(R.id.btn_confirm);
            btn_confirm2.setEnabled(false);
        }
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument fails at this cast; Unit is returned to satisfy Kotlin's return
        // type.
        checkPasswordInput((String) obj);
        return Unit.INSTANCE;
    }
}
