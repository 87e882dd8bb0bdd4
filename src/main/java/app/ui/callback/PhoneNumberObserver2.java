/*
 * Copies each non-null value of the observed phone number string into the phone number field on
 * the modify-or-forget-password screen.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.ModifyOrForgetPwdActivity;
import com.velvalia.aicloud_speech_transcriber.view.widget.ClearableEditText;

import androidx.lifecycle.Observer;
import com.velvalia.aicloud_speech_transcriber.R;


public final class PhoneNumberObserver2<T> implements Observer<String> {
    @Override
    public final void onChanged(String accNumber) {
        // A null value leaves the field unchanged instead of clearing it.
        if (accNumber != null) {
            ClearableEditText editPhoneNumber = activity.findViewById(R.id.edit_phone_number);
            editPhoneNumber.setText(accNumber);
        }
    }

    public PhoneNumberObserver2(ModifyOrForgetPwdActivity activity) {
        this.activity = activity;
    }

    public final ModifyOrForgetPwdActivity activity;

}
