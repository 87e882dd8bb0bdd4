/*
 * Chains two callbacks onto one dialog dismissal: the caller's dismiss listener runs first, then
 * the outer-click callback fires only when the watched ExchangeCallbacks dialog still has
 * dismissType 0.
 */
package app.dialog;

public final class DismissListenerWrapper implements android.content.DialogInterface.OnDismissListener {
    public final ExchangeCallbacks dialog;
    public final android.content.DialogInterface.OnDismissListener dismissListener;
    public final ExchangeCallbacks.OnDialogOuterClickListener outerClickListener;
    
    @java.lang.Override()
    public final void onDismiss(android.content.DialogInterface dialogInterface) {
        // Runs unconditionally, so the plain dismiss listener sees confirm-button closes and every
        // other close alike.
        dismissListener.onDismiss(dialogInterface);
        // Only a dismissal that did not come from the confirm button counts as an outer click
        if (dialog.dismissType == 0) {
            outerClickListener.onOuterClick();
        }
    }
    
    public DismissListenerWrapper(ExchangeCallbacks dialog, android.content.DialogInterface.OnDismissListener dismissListener, ExchangeCallbacks.OnDialogOuterClickListener outerClickListener) {
        this.dialog = dialog;
        this.dismissListener = dismissListener;
        this.outerClickListener = outerClickListener;
    }
}
