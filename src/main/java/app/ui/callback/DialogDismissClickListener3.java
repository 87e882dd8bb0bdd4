/*
 * Click listener that dismisses the professional-field dialog given to its constructor, whatever
 * view was clicked, including a null one.
 */
package app.ui.callback;

import android.view.View;

import app.dialog.ProfessionalFieldSelectDialog;
import org.jetbrains.annotations.Nullable;

public final class DialogDismissClickListener3 implements View.OnClickListener {
    public final ProfessionalFieldSelectDialog dialog;

    @Override
    public void onClick(@Nullable View v) {
        this.dialog.dismiss();
    }

    public DialogDismissClickListener3(ProfessionalFieldSelectDialog dialog) {
        this.dialog = dialog;
    }
}
