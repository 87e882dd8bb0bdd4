/*
 * Upgrade handler on the payment result screen: opens MyVipActivity through
 * PaymentResultActivity.openActivity, then finishes the result screen so it leaves the back stack.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.MyVipActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.PaymentResultActivity;

public final class VipUpgradeClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        PaymentResultActivity.openActivity(this.activity, MyVipActivity.class);
        this.activity.finish();
    }

    public VipUpgradeClickListener(PaymentResultActivity activity) {
        this.activity = activity;
    }
    public final PaymentResultActivity activity;
}
