/*
 * Text-change callback for the modify or forget password screen, written as a one-argument Kotlin
 * function. Each call reads the phone and validation-code fields back from the views. It then sets
 * two controls: the get-code link and the next button. The get-code link is changed only while the
 * activity reports no countdown running, so a running countdown is left in charge of it.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.view.activity.ModifyOrForgetPwdActivity;
import com.velvalia.aicloud_speech_transcriber.view.widget.ClearableEditText;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.velvalia.aicloud_speech_transcriber.R;

/**
 * ModifyOrForgetPwdActivity 页面 编辑框输入的监听
 */
public final class PhoneInputWatcher extends Lambda implements Function1 {

    public final ModifyOrForgetPwdActivity activity;

    public PhoneInputWatcher(ModifyOrForgetPwdActivity modifyOrForgetPwdActivity) {
        super(1);
        this.activity = modifyOrForgetPwdActivity;
    }

    /**
     * The passed text is ignored; the phone field is read from the view instead.
     */
    public final void checkPhoneInput(@NotNull String it) {
        ClearableEditText edit_phone_number = (ClearableEditText) this.activity.findViewById(R.id.edit_phone_number);
        // An empty phone field falls through to the end, where next is disabled, and the get-code
        // link is disabled too outside a countdown.
        if (!TextUtils.isEmpty(String.valueOf(edit_phone_number.getText()))) {
            ClearableEditText edit_phone_number2 = (ClearableEditText) this.activity.findViewById(R.id.edit_phone_number);
            // Only exactly 11 characters counts as complete: with 10 or 12 characters, next is
            // disabled and, outside a countdown, so is the get-code link.
            if (String.valueOf(edit_phone_number2.getText()).length() == 11) {
                if (!ModifyOrForgetPwdActivity.isCounting(this.activity)) {
                    TextView tv_get_validate_code = (TextView) this.activity.findViewById(R.id.tv_get_validate_code);
                    tv_get_validate_code.setEnabled(true);
                }
                // With a complete number, next is enabled only when the validation-code field is
                // non-empty as well.
                EditText edit_validate_code = (EditText) this.activity.findViewById(R.id.edit_validate_code);
                if (!TextUtils.isEmpty(edit_validate_code.getText().toString())) {
                    Button btn_next = (Button) this.activity.findViewById(R.id.btn_next);
                    btn_next.setEnabled(true);
                    return;
                }
                Button btn_next2 = (Button) this.activity.findViewById(R.id.btn_next);
                btn_next2.setEnabled(false);
                return;
            }
            Button btn_next3 = (Button) this.activity.findViewById(R.id.btn_next);
            btn_next3.setEnabled(false);
            if (!ModifyOrForgetPwdActivity.isCounting(this.activity)) {
                TextView tv_get_validate_code2 = (TextView) this.activity.findViewById(R.id.tv_get_validate_code);
                tv_get_validate_code2.setEnabled(false);
                return;
            }
            return;
        }
        Button btn_next4 = (Button) this.activity.findViewById(R.id.btn_next);
        btn_next4.setEnabled(false);
        if (!ModifyOrForgetPwdActivity.isCounting(this.activity)) {
            TextView tv_get_validate_code3 = (TextView) this.activity.findViewById(R.id.tv_get_validate_code);
            tv_get_validate_code3.setEnabled(false);
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The cast requires a String; Unit is returned for the Kotlin return type.
        checkPhoneInput((String) obj);
        return Unit.INSTANCE;
    }
}
