/*
 * Click handler that passes a cancel with an empty string to the owning TextDialog's callback;
 * when no callback is set the click does nothing.
 */
package app.dialog;

import android.view.View;

import app.common.util.PermissionCallback;

public final class CancelClickListener3 implements View.OnClickListener {
    public final TextDialog owner;

    @Override
    public final void onClick(View v) {
        PermissionCallback<String> it = this.owner.getCallback();
        if (it != null) {
            it.onCancel("");
        }

    }

    public CancelClickListener3(TextDialog owner) {
        this.owner = owner;
    }
}
