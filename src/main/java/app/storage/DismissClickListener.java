/*
 * Click listener that dismisses the given CommonDialog regardless of which view was clicked.
 */
package app.storage;

import android.view.View;

import app.ui.base.CommonDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public DismissClickListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
