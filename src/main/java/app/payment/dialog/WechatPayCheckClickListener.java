/*
 * Handles a tap on the WeChat check box by unchecking the Alipay box and checking the WeChat box,
 * mirroring the Alipay check listener so the pair acts as a single choice.
 */
package app.payment.dialog;

import android.view.View;
import android.widget.CheckBox;

import com.velvalia.aicloud_speech_transcriber.R;

public final class WechatPayCheckClickListener implements View.OnClickListener {
    public final PaymentDialog dialog;
    @Override
    public final void onClick(View it) {
        // The Alipay box is cleared before the WeChat box is forced on, so a second tap keeps
        // WeChat selected instead of toggling it off.
        CheckBox box = (CheckBox)this.dialog._$_findCachedViewById(R.id.cb_payment_alipay);
        box.setChecked(false);
        box = (CheckBox)this.dialog._$_findCachedViewById(R.id.cb_payment_wechat);
        box.setChecked(true);
    }
    public WechatPayCheckClickListener(PaymentDialog dialog) {
        this.dialog = dialog;
    }
}
