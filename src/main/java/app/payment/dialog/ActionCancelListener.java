/*
 * Adapts a dialog cancel event to the BottomDialogListener it was built with, calling that
 * listener's onCancel whenever the DialogInterface reports a cancellation.
 */
package app.payment.dialog;

import android.content.DialogInterface;

import app.payment.dialog.BottomSelectDialog.BottomDialogListener;

public final class ActionCancelListener implements DialogInterface.OnCancelListener {
    public final BottomDialogListener target;

    @Override
    public final void onCancel(DialogInterface it) {
        this.target.onCancel();
    }

    public ActionCancelListener(BottomDialogListener target) {
        this.target = target;
    }
}
