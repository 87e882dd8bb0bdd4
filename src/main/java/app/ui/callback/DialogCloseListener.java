/*
 * Click listener that dismisses its common dialog on any click, ignoring which view was clicked,
 * even a null one.
 */
package app.ui.callback;

import android.view.View;

import org.jetbrains.annotations.Nullable;

import app.ui.base.CommonDialog;

/**
 * 通用Dialog 按钮的点击监听，关闭Dialog
 */
public final class DialogCloseListener implements View.OnClickListener {

    public final CommonDialog dialog;

    public DialogCloseListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public void onClick(@Nullable View it) {
        dialog.dismiss();
    }
}
