/*
 * Dismiss listener that runs the wrapped listener first, then calls the outer-click callback only
 * when the host's clicked-button value is 0.
 */
package app.ui.base;

import android.content.DialogInterface;

public class DismissCallbackWrapper implements DialogInterface.OnDismissListener {
    public final DialogInterface.OnDismissListener listener;
    public final CommonDialog.OuterClickListener callback;
    public final CommonDialog host;

    public DismissCallbackWrapper(CommonDialog host, DialogInterface.OnDismissListener listener, CommonDialog.OuterClickListener callback) {
        this.host = host;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        listener.onDismiss(dialog);
        // Checked after the wrapped listener, which runs on every dismissal.
        if (CommonDialog.getClickedButton(host) == 0) {
            callback.onOuterClick();
        }
    }

}
