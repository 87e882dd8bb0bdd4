/*
 * Click listener that dismisses the CommonDialog given at construction. The clicked view, which
 * may be null, is ignored.
 */
package app.ui.callback;

import android.view.View;

import org.jetbrains.annotations.Nullable;

import app.ui.base.CommonDialog;

public final class ViewDismissClickListener implements View.OnClickListener{

    public final CommonDialog dialog;

    public ViewDismissClickListener(CommonDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(@Nullable View v) {
        dialog.dismiss();
    }

}
