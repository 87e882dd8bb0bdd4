/*
 * Closes the given evaluation dialog when the bound view is clicked, with no other effect; the
 * dialog is fixed at construction.
 */
package app.sylerio.adapter;

import android.view.View;

import app.dialog.EvaluationDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final EvaluationDialog dialog;

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }

    public DialogDismissClickListener(EvaluationDialog dialog) {
        this.dialog = dialog;
    }
}
