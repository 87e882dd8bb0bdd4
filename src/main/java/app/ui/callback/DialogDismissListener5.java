/*
 * Click listener that dismisses the CommonDialog given at construction, ignoring which view was
 * clicked, which may be null.
 */
package app.ui.callback;

import android.view.View;

import app.ui.base.CommonDialog;
import org.jetbrains.annotations.Nullable;

public final class DialogDismissListener5 implements View.OnClickListener {

    public final CommonDialog dialog;

    public DialogDismissListener5(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@Nullable View view) {
        this.dialog.dismiss();
    }

}
