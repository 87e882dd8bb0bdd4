/*
 * Click handler that closes the LangSelectDialog it was built with; the clicked view, which may be
 * null, is ignored.
 */
package app.ui.callback;

import android.view.View;

import app.dialog.LangSelectDialog;

import org.jetbrains.annotations.Nullable;

public final class DismissClickListener implements View.OnClickListener {
    public DismissClickListener(LangSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@Nullable View view) {
        this.dialog.dismiss();
    }

    public final LangSelectDialog dialog;
}
