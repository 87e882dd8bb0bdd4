package app.home.fragment;

import android.view.View;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import app.ui.base.CommonDialog;

/**
 * Dismisses the dialog, then calls the swipe layout's e() on the menu row.
 */
public final class DeleteClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.swipeLayout.e();
    }

    public final CommonDialog dialog;
    public final SwipeMenuLayout swipeLayout;

    public DeleteClickListener(CommonDialog dialog, SwipeMenuLayout swipeLayout) {
        this.dialog = dialog;
        this.swipeLayout = swipeLayout;
    }
}
