/*
 * Dialog dismiss listener whose callback takes no action and accepts a null dialog.
 */
package app.ui.callback;

import android.content.DialogInterface;

import org.jetbrains.annotations.Nullable;

public final class DialogDismissListener4 implements DialogInterface.OnDismissListener {

    public void onDismiss(@Nullable DialogInterface dialog) {
    }
}
