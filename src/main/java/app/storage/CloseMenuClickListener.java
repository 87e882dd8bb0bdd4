/*
 * Click listener that smoothly closes the given swipe menu layout, whatever view was clicked.
 */
package app.storage;

import android.view.View;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class CloseMenuClickListener implements View.OnClickListener {
    public final SwipeMenuLayout layout;

    public CloseMenuClickListener(SwipeMenuLayout swipeMenuLayout) {
        this.layout = swipeMenuLayout;
    }

    @Override
    public final void onClick(View view) {
        this.layout.smoothClose();
    }
}
