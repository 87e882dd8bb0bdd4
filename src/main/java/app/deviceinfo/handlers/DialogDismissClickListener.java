/*
 * Click handler that dismisses the NotificationDialog fixed at construction, whichever view was
 * tapped.
 */
package app.deviceinfo.handlers;

import android.view.View;

import app.ui.dialog.NotificationDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public DialogDismissClickListener(NotificationDialog dialog) {
        this.dialog = dialog;
    }

    public final NotificationDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
