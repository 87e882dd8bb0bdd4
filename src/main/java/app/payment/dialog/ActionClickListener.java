/*
 * Forwards a click on the attached view to the wrapped BottomDialogListener as a cancel, so the
 * tap runs the same onCancel path as cancelling the dialog.
 */
package app.payment.dialog;

import android.view.View;

import app.payment.dialog.BottomSelectDialog.BottomDialogListener;

public final class ActionClickListener implements View.OnClickListener {
    public final BottomDialogListener target;

    @Override
    public final void onClick(View it) {
        this.target.onCancel();
    }

    public ActionClickListener(BottomDialogListener target) {
        this.target = target;
    }
}
