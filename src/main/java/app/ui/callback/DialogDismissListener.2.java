package app.ui.callback;

import android.view.View;

import app.ui.base.CommonDialog;

/**
 * Generic button handler that only dismisses its dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public DialogDismissListener(CommonDialog commonDialog) {

        this.dialog = commonDialog;

    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
