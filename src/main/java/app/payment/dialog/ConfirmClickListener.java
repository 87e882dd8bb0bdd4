/*
 * Handles the confirm button: it ignores taps that FastClickGuard reports as too quick, then asks
 * the dialog's listener to pay with "ali" when the Alipay box is checked, and otherwise with "wx".
 */
package app.payment.dialog;

import android.view.View;
import android.widget.CheckBox;

import com.velvalia.aicloud_speech_transcriber.R;

import app.recorder.common.util.BluetoothSettingsHelper;
import app.common.util.FastClickGuard;
import app.common.util.ToastUtils;

public final class ConfirmClickListener implements View.OnClickListener {
    public final PaymentDialog dialog;
    @Override
    public final void onClick(View it) {
        if (!FastClickGuard.isFastClick()) {
            CheckBox alipayBox = (CheckBox)this.dialog._$_findCachedViewById(R.id.cb_payment_alipay);
            if (alipayBox.isChecked()) {
                this.dialog.getListener().onPay(this.dialog, "ali");
            } else if (!BluetoothSettingsHelper.isAppInstalled(this.dialog.getContext())) {
                ToastUtils.showShort(
                        this.dialog.getContext(),
                        this.dialog.getResources().getString(R.string.share_not_find_app));
            } else {
                this.dialog.getListener().onPay(this.dialog, "wx");
            }
        }
    }
    public ConfirmClickListener(PaymentDialog dialog) {
        this.dialog = dialog;
    }
}
