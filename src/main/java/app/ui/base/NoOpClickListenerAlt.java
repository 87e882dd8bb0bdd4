/*
 * Click listener that does nothing; initLoadingView2 sets its shared instance on the cover to
 * consume taps.
 */
package app.ui.base;

import android.view.View;

public final class NoOpClickListenerAlt implements View.OnClickListener {
    public static final NoOpClickListenerAlt instance = new NoOpClickListenerAlt();

    public NoOpClickListenerAlt() {
    }

    @Override
    public final void onClick(View view) {
    }
}
