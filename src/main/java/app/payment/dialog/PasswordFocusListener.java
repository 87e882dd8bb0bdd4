/*
 * Reacts to focus changes on a PwdClearableLayout's input. On gain with a non-empty password it
 * runs the layout's gain hook. On loss it switches a checked password toggle back off, signals
 * that reset, and then runs the focus-lost hook in every case.
 */
package app.payment.dialog;

import android.text.TextUtils;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.widget.PwdClearableLayout;

public class PasswordFocusListener implements View.OnFocusChangeListener {
    public final PwdClearableLayout layout;

    public PasswordFocusListener(PwdClearableLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        if (focus) {
            if (!TextUtils.isEmpty(layout.getPwd())) {
                PwdClearableLayout.onFocusGainedWithPwd(layout);
            }
        } else {
            // On focus loss a checked password toggle is switched back off
            if (PwdClearableLayout.getPwdToggle(layout).isChecked()) {
                PwdClearableLayout.getPwdToggle(layout).toggle();
                // This runs only when the toggle was actually flipped above, so an already
                // unchecked toggle never triggers the reset hook.
                PwdClearableLayout.onPwdToggleReset(layout);
            }
            PwdClearableLayout.onFocusLost(layout);
        }
    }
}
