/*
 * No-op click listener shared as one instance; it absorbs clicks and ignores them.
 */
package app.ui.base;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener instance = new EmptyClickListener();

    @Override
    public final void onClick(View v) {
    }
}
