/*
 * Handles a tap on the Alipay check box by unchecking the WeChat box and checking the Alipay box,
 * so the two boxes behave as one choice.
 */
package app.payment.dialog;

import android.view.View;
import android.widget.CheckBox;

import com.velvalia.aicloud_speech_transcriber.R;

public final class AliPayCheckClickListener implements View.OnClickListener {
    public final PaymentDialog dialog;
    @Override
    public final void onClick(View it) {
        // The other box is cleared first, and the tapped box is then forced on, so tapping an
        // already checked box leaves it checked.
        CheckBox box = (CheckBox)this.dialog._$_findCachedViewById(R.id.cb_payment_wechat);
        box.setChecked(false);
        box = (CheckBox)this.dialog._$_findCachedViewById(R.id.cb_payment_alipay);
        box.setChecked(true);
    }
    public AliPayCheckClickListener(PaymentDialog dialog) {
        this.dialog = dialog;
    }
}
