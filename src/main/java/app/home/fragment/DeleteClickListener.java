/*
 * Button handler for a delete confirmation dialog that belongs to a swipeable list row.
 */
package app.home.fragment;

import android.view.View;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import app.ui.base.CommonDialog;

/**
 * Dismisses the dialog, then closes the row's swipe menu.
 */
public final class DeleteClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.swipeLayout.quickClose();
    }

    public final CommonDialog dialog;
    public final SwipeMenuLayout swipeLayout;

    /**
     * Both references are needed: the dialog to dismiss and the row layout whose menu must be
     * closed afterwards.
     */
    public DeleteClickListener(CommonDialog dialog, SwipeMenuLayout swipeLayout) {
        this.dialog = dialog;
        this.swipeLayout = swipeLayout;
    }
}
