/*
 * A shared click listener whose onClick does nothing, for places that need a listener but no
 * action.
 */
package app.ui.callback;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
