package app.ui.callback;

import android.view.View;

import app.ui.base.CommonDialog;

/**
 * Generic button handler that only dismisses its dialog.
 */
public final class CommonDialogDismissListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public CommonDialogDismissListener(CommonDialog commonDialog) {

        this.dialog = commonDialog;

    }

    @Override
    public final void onClick(View view) {
        // Only dismisses; a button with this listener reports no choice back to the caller.
        this.dialog.dismiss();
    }
}
