/*
 * A second shared no-op listener, set on initLoadingView2's cover; it ignores clicks.
 */
package app.ui.base;

import android.view.View;

public final class EmptyClickListenerAlt implements View.OnClickListener {
    public static final EmptyClickListenerAlt instance = new EmptyClickListenerAlt();

    @Override
    public final void onClick(View v) {
    }
}
