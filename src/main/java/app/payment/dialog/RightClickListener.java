/*
 * Routes a click on the bluetooth dialog's right button to the wrapped listener's onRightClick,
 * holding no other state.
 */
package app.payment.dialog;

import android.view.View;

public final class RightClickListener implements View.OnClickListener {
    public final BluetoothDialog.BluetoothDialogListener listener;

    @Override
    public final void onClick(View it) {
        this.listener.onRightClick();
    }

    public RightClickListener(BluetoothDialog.BluetoothDialogListener listener) {
        this.listener = listener;
    }
}
