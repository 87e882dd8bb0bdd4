package app.ui.callback;

import android.content.Context;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.ModifyOrForgetPwdActivity;

import java.util.Arrays;

import app.ui.base2.DefaultCountDownTimer;

/**
 * Countdown for the resend-code button, driving its text and enabled state on the modify/forget
 * page.
 */
public final class ModifyPwdCountDownTimer extends DefaultCountDownTimer {
    @Override
    public void onFinish() {
        // On finish the counting flag is cleared, the label is restored and the button is
        // re-enabled.
        ModifyOrForgetPwdActivity.setCountingDown(this.activity, false);
        TextView codeView = (TextView)activity.findViewById(R.id.tv_get_validate_code);
        codeView.setText(activity.getResources().getString(R.string.get_validate_code));
        codeView = (TextView)activity.findViewById(R.id.tv_get_validate_code);
        // onTick never touches the enabled state; only onFinish changes it, back to enabled.
        codeView.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds are truncated, so 59,999 ms left shows as 59 rather than 60.
        TextView codeView = (TextView)activity.findViewById(R.id.tv_get_validate_code);
        String text = activity.getResources().getString(R.string.reget_validate_code);
        // Remaining whole seconds
        Object[] args = new Object[]{(int) (millisUntilFinished / (long) 1000)};
        // The reget string must contain a placeholder that accepts the int seconds value.
        text = String.format(text, Arrays.copyOf(args, args.length));
        codeView.setText(text);
    }

    public ModifyPwdCountDownTimer(ModifyOrForgetPwdActivity activity, Context appContext, long millisInFuture, long countDownInterval) {
        super(appContext, millisInFuture, countDownInterval);
        // The activity is assigned after super returns, so anything the base constructor triggers
        // cannot use it yet.
        this.activity = activity;
    }

    public final ModifyOrForgetPwdActivity activity;

}
