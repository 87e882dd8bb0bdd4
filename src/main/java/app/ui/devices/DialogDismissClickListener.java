/*
 * Click handler that closes the given dialog; each instance stays tied to one dialog.
 */
package app.ui.devices;

import android.view.View;

import app.ui.base.CommonDialog;

/**
 * 对话框关闭的按钮被点击时的处理逻辑
 */
public final class DialogDismissClickListener implements View.OnClickListener {

    public final CommonDialog dialog;

    public DialogDismissClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
