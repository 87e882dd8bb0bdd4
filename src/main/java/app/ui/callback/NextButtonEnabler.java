/*
 * Keeps the Next button of ModifyOrForgetPwdActivity enabled only while the validation code field
 * is non-empty and the phone number field holds exactly 11 characters. It is a Kotlin one-argument
 * function, so it can be passed where a Function1 is expected; invoke casts its argument to String
 * and returns Unit.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.velvalia.aicloud_speech_transcriber.view.activity.ModifyOrForgetPwdActivity;
import com.velvalia.aicloud_speech_transcriber.view.widget.ClearableEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import com.velvalia.aicloud_speech_transcriber.R;

public
final
class NextButtonEnabler extends Lambda implements Function1 {

    public final ModifyOrForgetPwdActivity activity;

    /**
     * The argument is never read. Both fields are read again from the views, so the outcome
     * depends only on their current contents; for example, a filled code with a 10-character phone
     * number reaches the disabling step.
     */
    public final void updateNextButton (@NotNull final String


            it)
    {
        final EditText edit_validate_code = (EditText) activity.findViewById(R.id.edit_validate_code);
        if (!TextUtils.isEmpty(edit_validate_code.getText().toString())) {
            final ClearableEditText edit_phone_number = (ClearableEditText) activity.findViewById(R.id.edit_phone_number);
            if (!TextUtils.isEmpty(String.valueOf(edit_phone_number.getText()))) {
                final ClearableEditText edit_phone_number1 = (ClearableEditText) activity.findViewById(R.id.edit_phone_number);
                // enable only for an 11-digit phone number
                if (String.valueOf(edit_phone_number1.getText()).length() == 11) {
                    final Button btn_next = (Button) activity.findViewById(R.id.btn_next);
                    btn_next.setEnabled(true);
                    return;
                }
            }
        }

        // Every path that does not return early ends here, so the button is disabled when any
        // check fails.
        final Button btn_next = (Button) activity.findViewById(R.id.btn_next);
        btn_next.setEnabled(false);
    }

    public NextButtonEnabler (final ModifyOrForgetPwdActivity activity)
    {
        // super(1) declares the arity of the Kotlin function, matching the single argument that
        // invoke takes.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke (final Object o)
    {
        // A non-String argument makes this cast throw ClassCastException.
        updateNextButton((String) o);
        return Unit.INSTANCE;
    }
}
