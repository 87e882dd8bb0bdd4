/*
 * Click listener that dismisses the text-input dialog given to its constructor; the clicked view
 * is not used.
 */
package app.ui.callback;

import android.view.View;

import app.dialog.EditTextDialog;
import org.jetbrains.annotations.Nullable;

public final class DialogDismissListener implements View.OnClickListener {
    public final EditTextDialog dialog;

    @Override
    public void onClick(@Nullable View v) {
        this.dialog.dismiss();
    }

    public DialogDismissListener(EditTextDialog dialog) {
        this.dialog = dialog;
    }
}
