/*
 * On click, records the continues_trans analytics event and then asks PaymentResultActivity to
 * continue transcribing through its continueTrans helper. The activity is not finished here.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.PaymentResultActivity;

import app.core.UmengAnalytics;

public final class PaymentResultContinueListener implements View.OnClickListener{

    public final PaymentResultActivity activity;

    public PaymentResultContinueListener(PaymentResultActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UmengAnalytics.INSTANCE.trackEvent("continues_trans", activity);
        PaymentResultActivity.continueTrans(activity);
    }

}
