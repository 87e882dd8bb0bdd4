/*
 * Click listener that dismisses the dialog passed to its constructor on any click; the clicked
 * view may be null and is never read.
 */
package app.ui.callback;

import android.view.View;

import org.jetbrains.annotations.Nullable;

import app.ui.base.CommonDialog;

public final class DialogDismissClickListener5 implements android.view.View.OnClickListener {
    public final CommonDialog dialog;

    public DialogDismissClickListener5(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@Nullable View v) {
        this.dialog.dismiss();
    }
}
