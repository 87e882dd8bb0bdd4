/*
 * Dismisses the EditTextDialog it was constructed with whenever the attached view is clicked; the
 * clicked view is ignored and may be null.
 */
package app.ui.callback;

import android.view.View;

import app.dialog.EditTextDialog;
import org.jetbrains.annotations.Nullable;

public final class DialogDismissClickListener4 implements View.OnClickListener {
    public final EditTextDialog dialog;

    public DialogDismissClickListener4(EditTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@Nullable View view) {
        this.dialog.dismiss();
    }

}
