/*
 * Wraps a dialog's key listener so that the back key notifies the caller's listener, closes the
 * ExchangeCallbacks dialog and is reported as handled; any other key returns false and gets the
 * dialog's default handling.
 */
package app.dialog;

import android.view.KeyEvent;

public final class KeyListenerWrapper implements android.content.DialogInterface.OnKeyListener {
    public final ExchangeCallbacks dialog;
    public final android.content.DialogInterface.OnKeyListener keyListener;
    
    @java.lang.Override()
    public boolean onKey(@org.jetbrains.annotations.Nullable()
    android.content.DialogInterface di, int keyCode, @org.jetbrains.annotations.Nullable()
    android.view.KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Its return value is ignored, since back events are consumed either way.
            keyListener.onKey(di, keyCode, event);
            dialog.dismiss();
            return true;
        }
        return false;
    }
    
    public KeyListenerWrapper(ExchangeCallbacks dialog, android.content.DialogInterface.OnKeyListener keyListener) {
        this.dialog = dialog;
        this.keyListener = keyListener;
    }
}
