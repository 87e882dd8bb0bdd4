/*
 * Reports a tap on the close button to the dialog's listener as onCancel; nothing here dismisses
 * the dialog.
 */
package app.payment.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final PaymentDialog dialog;
    @Override
    public final void onClick(View it) {
        this.dialog.getListener().onCancel();
    }
    public CloseClickListener(PaymentDialog dialog) {
        this.dialog = dialog;
    }
}
