/*
 * Drives the resend countdown for the login validation code. Each tick writes the remaining whole
 * seconds into the get-code text. When the countdown finishes, it clears the counting flag,
 * restores the original label and enables the text again.
 */
package app.ui.callback;

import android.content.Context;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;

import java.util.Arrays;

import app.ui.base2.DefaultCountDownTimer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * PhoneLoginActivity链接 创建计时器 进行倒计时
 */
public final class ValidateCodeCountDownTimer extends DefaultCountDownTimer {
    public final PhoneLoginActivity activity;

    public ValidateCodeCountDownTimer(PhoneLoginActivity phoneLoginActivity, Context context, long j, long j2) {
        super(context, j, j2);
        this.activity = phoneLoginActivity;
    }

    @Override
    public void onTick(long j) {
        TextView textView = (TextView) activity.findViewById(R.id.tv_get_validate_code);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_get_validate_code");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String string = activity.getResources().getString(R.string.reget_validate_code);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.reget_validate_code)");
        // Milliseconds are truncated to whole seconds, so 59999 ms shows 59 and 999 ms shows 0.
        Object[] objArr = {Integer.valueOf((int) (j / 1000))};
        // The resend string resource needs one format slot for this integer; Arrays.copyOf only
        // copies the argument array.
        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        textView.setText(format);
    }

    @Override
    public void onFinish() {
        // The counting flag is cleared first, undoing the send callback, which sets it to true
        // after starting the timer.
        PhoneLoginActivity.setCountingDown(activity, false);
        TextView textView = (TextView) activity.findViewById(R.id.tv_get_validate_code);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_get_validate_code");
        textView.setText(activity.getResources().getString(R.string.get_validate_code));
        TextView textView2 = (TextView) activity.findViewById(R.id.tv_get_validate_code);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_get_validate_code");
        // The send callback disabled this text; enabling it here makes a new code request possible
        // again.
        textView2.setEnabled(true);
    }
}
