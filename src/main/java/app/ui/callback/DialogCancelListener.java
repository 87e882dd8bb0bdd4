/*
 * Click listener that dismisses the common dialog it was built with; the clicked view is ignored
 * and may be null.
 */
package app.ui.callback;

import android.view.View;

import org.jetbrains.annotations.Nullable;

import app.ui.base.CommonDialog;

/**
 * 通用Dialog 按钮的点击监听，关闭Dialog
 */
public final class DialogCancelListener implements View.OnClickListener {

    public final CommonDialog dialog;

    public DialogCancelListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public void onClick(@Nullable View it) {
        dialog.dismiss();
    }
}
