/*
 * Finishes the held PaymentResultActivity when the clicked view is tapped, closing the payment
 * result screen.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.PaymentResultActivity;

public final class PaymentFinishClickListener implements View.OnClickListener {
    public final PaymentResultActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }

    public PaymentFinishClickListener(PaymentResultActivity activity) {
        this.activity = activity;
    }
}
