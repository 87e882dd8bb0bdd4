/*
 * Reports a cancel of the bluetooth dialog, such as a back press or an outside touch, to the
 * listener as a left-button click through onLeftClick.
 */
package app.payment.dialog;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final BluetoothDialog.BluetoothDialogListener listener;

    @Override
    public final void onCancel(DialogInterface it) {
        this.listener.onLeftClick();
    }

    public DialogCancelListener(BluetoothDialog.BluetoothDialogListener listener) {
        this.listener = listener;
    }
}
