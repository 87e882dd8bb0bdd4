/*
 * Chooses where to go after a payment, based on whether the activity reports a duration-card
 * payment. For a duration-card payment it sets duration_card_buy = 1 in the bundle and opens
 * OrderPaymentActivity with it. Otherwise it logs the goto_my_duration event and opens
 * MyDurationCardActivity. Either way the result screen is finished.
 */
package app.ui.callback;

import android.os.Bundle;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.MyDurationCardActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderPaymentActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.PaymentResultActivity;

import app.core.UmengAnalytics;

public final class PaymentResultNavigateListener implements View.OnClickListener{

    public final PaymentResultActivity activity;

    public final Bundle bundle;

    public PaymentResultNavigateListener(PaymentResultActivity activity, Bundle bundle){
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View v) {
        if(PaymentResultActivity.isDurationCardPayment(activity)){
            // The flag is written into the bundle passed at construction, so that bundle object is
            // modified and keeps the key afterwards.
            bundle.putInt("duration_card_buy", 1);
            PaymentResultActivity.startActivityWithBundle(activity, OrderPaymentActivity.class, bundle);
            activity.finish();
        }else {
            UmengAnalytics.INSTANCE.trackEvent("goto_my_duration", activity);
            PaymentResultActivity.startTargetActivity(activity, MyDurationCardActivity.class);
            activity.finish();
        }
    }

}
