/*
 * Turns a back-key release on the loading dialog into a cancel result: the dialog's callback, if
 * one is set, receives -1, and the key event is left unhandled.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.common.util.ResultConsumer;
import org.jetbrains.annotations.Nullable;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(@Nullable DialogInterface di, int keyCode, @Nullable KeyEvent event) {
        // The listener is called for both key-down and key-up, so acting only on ACTION_UP (or a
        // null event) reports one -1 per press.
        if (keyCode == KeyEvent.KEYCODE_BACK && (event == null || event.getAction() == KeyEvent.ACTION_UP)) {
            ResultConsumer<Integer> callback = this.dialog.getCallack();
            if (callback != null) {
                callback.onResult(Integer.valueOf(-1));
            }
        }
        // Returning false leaves the key unconsumed, so the dialog's own back handling still runs.
        return false;
    }

    public final LoadingDialog dialog;

    public BackKeyListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }
}
