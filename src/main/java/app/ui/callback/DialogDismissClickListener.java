/*
 * Click listener that dismisses the EditTextDialog it was built with, whatever view was clicked.
 * The view argument may be null and is not read.
 */
package app.ui.callback;

import android.view.View;

import org.jetbrains.annotations.Nullable;

import app.dialog.EditTextDialog;

public final class DialogDismissClickListener implements View.OnClickListener{

    public final EditTextDialog dialog;

    public DialogDismissClickListener(EditTextDialog dialog){
        this.dialog = dialog;
    }

    /**
     * 关闭对话框
     */
    @Override
    public void onClick(@Nullable View v) {
        dialog.dismiss();
    }

}
