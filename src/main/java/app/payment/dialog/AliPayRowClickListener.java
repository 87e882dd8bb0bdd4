/*
 * Forwards a tap anywhere on the Alipay row to the Alipay check box with performClick, so the row
 * and the box share one selection handler.
 */
package app.payment.dialog;

import android.view.View;
import android.widget.CheckBox;

import com.velvalia.aicloud_speech_transcriber.R;

public final class AliPayRowClickListener implements View.OnClickListener {
    public final PaymentDialog dialog;
    @Override
    public final void onClick(View it) {
        ((CheckBox)this.dialog._$_findCachedViewById(R.id.cb_payment_alipay)).performClick();
    }
    public AliPayRowClickListener(PaymentDialog dialog) {
        this.dialog = dialog;
    }
}
