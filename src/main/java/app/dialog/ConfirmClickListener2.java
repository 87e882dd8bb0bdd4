/*
 * Click handler that passes a confirm with an empty string to the owning TextDialog's callback;
 * when the callback is null the click does nothing.
 */
package app.dialog;

import android.view.View;

import app.common.util.PermissionCallback;

public final class ConfirmClickListener2 implements View.OnClickListener {
    public final TextDialog owner;

    @Override
    public final void onClick(View v) {
        PermissionCallback<String> it = this.owner.getCallback();
        if (it != null) {
            it.onConfirm("");
        }

    }

    public ConfirmClickListener2(TextDialog owner) {
        this.owner = owner;
    }
}
