/*
 * On click, logs the goto_orderDetails analytics event and shows the details of the confirmed
 * order captured at construction. The same data object is used for every click.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderResultData;
import com.velvalia.aicloud_speech_transcriber.view.activity.PaymentResultActivity;

import app.core.UmengAnalytics;

public final class PaymentResultOrderDetailsListener implements View.OnClickListener{

    public final PaymentResultActivity activity;
    public final ConfirmOrderResultData data;

    public PaymentResultOrderDetailsListener(PaymentResultActivity activity, ConfirmOrderResultData data){
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        UmengAnalytics.INSTANCE.trackEvent("goto_orderDetails", activity);
        PaymentResultActivity.showOrderDetails(activity, data);
    }

}
