/*
 * Forwards a dialog's dismiss to the caller's OnDismissListener. When no button was pressed, it
 * also reports the dismissal through OuterClickListener;
 * NotificationDialog.setOnDismissWithOuterClick installs it.
 */
package app.ui.dialog;

import android.content.DialogInterface;

/**
 * 包装 OnDismissListener：对话框未经按钮点击而消失时，触发 OuterClick 事件
 */
public class DismissCallbackWrapper implements DialogInterface.OnDismissListener {

    /**
     * The dialog is kept so resultCode can be read at dismiss time, after onClick has set it.
     */
    public final NotificationDialog dialog;
    public final DialogInterface.OnDismissListener listener;
    public final NotificationDialog.OuterClickListener outerClickListener;

    public DismissCallbackWrapper(NotificationDialog dialog,
                                  DialogInterface.OnDismissListener listener,
                                  NotificationDialog.OuterClickListener outerClickListener) {
        this.dialog = dialog;
        this.listener = listener;
        this.outerClickListener = outerClickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The plain dismiss listener runs first, so outer-click handling sees whatever it changed.
        listener.onDismiss(dialogInterface);
        // 落空的点击，激发点击外面的事件
        if (NotificationDialog.getResultCode(dialog) == 0)
            outerClickListener.onOuterClick();
    }
}
