/*
 * Routes a click on the bluetooth dialog's left button to the wrapped listener's onLeftClick,
 * holding no other state.
 */
package app.payment.dialog;

import android.view.View;

public final class LeftClickListener implements View.OnClickListener {
    public final BluetoothDialog.BluetoothDialogListener listener;

    @Override
    public final void onClick(View it) {
        this.listener.onLeftClick();
    }

    public LeftClickListener(BluetoothDialog.BluetoothDialogListener listener) {
        this.listener = listener;
    }
}
