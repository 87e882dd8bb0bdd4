/*
 * Dismiss listener that first forwards to the caller's listener. It then calls onOuterClick when
 * the dialog's resultCode is still 0, meaning no button was recorded before the close.
 */
package app.ui.devices;

import android.content.DialogInterface;

/**
 * 对话框关闭时执行点击外部按钮时的逻辑
 */
public class DialogDismissWrapper implements DialogInterface.OnDismissListener {
    public final DialogInterface.OnDismissListener listener;
    public final DisconnectBleDialog.OnDialogOuterClickListener outerClickListener;
    public final DisconnectBleDialog dialog;
    public DialogDismissWrapper(DisconnectBleDialog dialog, DialogInterface.OnDismissListener listener, DisconnectBleDialog.OnDialogOuterClickListener outerClickListener) {
        this.dialog = dialog;
        this.listener = listener;
        this.outerClickListener = outerClickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        listener.onDismiss(dialogInterface);
        // onClick sets resultCode before it calls dismiss, so a close from a button reads 1 or 2
        // here. A back key, an outside touch or a direct dismiss reads 0.
        if (DisconnectBleDialog.getResultCode(dialog) == 0) {
            // 没有任何按钮项被触发，认为是点击了外部
            outerClickListener.onOuterClick();
        }
    }
}
