/*
 * Reports -1 to the loading dialog's callback when the cancel view is clicked, then dismisses the
 * dialog.
 */
package app.dialog;

import android.view.View;

import app.common.util.ResultConsumer;

public final class DialogCancelClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The callback is notified before dismiss() is called. When no callback is set, the dialog
        // is only dismissed.
        ResultConsumer<Integer> callback = this.dialog.getCallack();
        if (callback != null) {
            callback.onResult(Integer.valueOf(-1));
        }

        this.dialog.dismiss();
    }

    public final LoadingDialog dialog;

    public DialogCancelClickListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }
}
