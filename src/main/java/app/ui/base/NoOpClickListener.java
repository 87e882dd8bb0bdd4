/*
 * Click listener that does nothing; initLoadingView1 sets its shared instance on the cover to
 * consume taps.
 */
package app.ui.base;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
