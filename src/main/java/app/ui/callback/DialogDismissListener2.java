/*
 * Closes the given dialog on any click of the view this listener is attached to; the clicked view
 * is not used.
 */
package app.ui.callback;

import android.view.View;

import app.ui.base.CommonDialog;
import org.jetbrains.annotations.Nullable;

/**
 * 弹窗关闭按钮 关闭弹窗
 */
public final class DialogDismissListener2 implements View.OnClickListener {
    public final CommonDialog dialog;

    public DialogDismissListener2(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public void onClick(@Nullable View view) {
        this.dialog.dismiss();
    }
}
