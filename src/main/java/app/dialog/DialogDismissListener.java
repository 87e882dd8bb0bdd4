/*
 * Reports -1 to the loading dialog's callback whenever the dialog is dismissed, whatever caused
 * the dismissal.
 */
package app.dialog;

import android.content.DialogInterface;

import app.common.util.ResultConsumer;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface di) {
        // When no callback is set, the dismissal reports nothing.
        ResultConsumer<Integer> callback = this.dialog.getCallack();
        if (callback != null) {
            callback.onResult(Integer.valueOf(-1));
        }
    }

    public final LoadingDialog dialog;

    public DialogDismissListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }
}
