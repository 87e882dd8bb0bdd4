/*
 * Shows a one-button notice dialog with a transparent window and tells callers how it was closed.
 * A tap on the confirm view dismisses the dialog, sets dismissType to 1 and forwards the click.
 * setDialogOuterClickListener installs a DismissListenerWrapper that reads dismissType, so its
 * outer-click callback runs only for other closes. setKeyBackListener installs a
 * KeyListenerWrapper that closes the dialog on the back key.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import app.ui.base.BaseDialog;
import com.velvalia.aicloud_speech_transcriber.R;

public final class ExchangeCallbacks extends BaseDialog implements android.view.View.OnClickListener {
    // Set to 1 when the confirm button closed the dialog; the outer-click callback only runs while it is 0.
    public int dismissType;
    /**
     * Called without a null check on a confirm tap, so setConfirmOnClick must run before the
     * button can be pressed.
     */
    public android.view.View.OnClickListener confirmClicklistener;
    public android.content.DialogInterface.OnKeyListener keyBacklistener;
    
    @java.lang.Override()
    public void initDialog() {
        setContentView(R.layout.dialog_exchange_right_success);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) findViewById(R.id.tv_i_know)).setOnClickListener(this);
    }
    
    @java.lang.Override()
    public void onClick(@org.jetbrains.annotations.Nullable()
    android.view.View view) {
        if (view != null && view.getId() == R.id.tv_i_know) {
            // Dialog delivers the dismiss callback through a posted message rather than inside
            // dismiss(), so dismissType is already 1 when DismissListenerWrapper reads it.
            dismiss();
            dismissType = 1;
            confirmClicklistener.onClick(view);
        }
    }
    
    public final void setContent(@org.jetbrains.annotations.NotNull()
    java.lang.CharSequence content) {
        // Null or empty content leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(content)) {
            ((TextView) findViewById(R.id.dialog_tv_content)).setText(content);
        }
    }
    
    public final void setConfirmOnClick(@org.jetbrains.annotations.NotNull()
    android.view.View.OnClickListener listener) {
        confirmClicklistener = listener;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final ExchangeCallbacks setDialogOuterClickListener(@org.jetbrains.annotations.Nullable()
    ExchangeCallbacks.OnDialogOuterClickListener outerClickListener, @org.jetbrains.annotations.Nullable()
    android.content.DialogInterface.OnDismissListener dismissListener) {
        // Both listeners are required and are checked before anything is installed; the method
        // returns this for chaining, and the wrapper replaces any dismiss listener set earlier.
        if (dismissListener == null) {
            throw new IllegalArgumentException("OnDismissListener must be not null");
        }
        if (outerClickListener == null) {
            throw new IllegalArgumentException("OnDialogOuterClickListener must be not null");
        }
        setOnDismissListener(new DismissListenerWrapper(this, dismissListener, outerClickListener));
        return this;
    }
    
    public final void setKeyBackListener(@org.jetbrains.annotations.NotNull()
    android.content.DialogInterface.OnKeyListener listener) {
        keyBacklistener = listener;
        setOnKeyListener(new KeyListenerWrapper(this, listener));
    }
    
    public ExchangeCallbacks(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super(context);
    }
    
    public static abstract interface OnDialogOuterClickListener {
        
        public abstract void onOuterClick();
    }
}
