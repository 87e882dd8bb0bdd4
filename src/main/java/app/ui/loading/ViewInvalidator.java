/*
 * Wraps a loading view in a Runnable whose run method calls invalidate, so a redraw request can be
 * handed to anything that accepts a Runnable.
 */
package app.ui.loading;

import com.velvalia.common.ui.CommonLoadingView;

/**
 * Invalidates the loading view when run.
 */
public class ViewInvalidator implements Runnable {

    public final CommonLoadingView view;

    public ViewInvalidator(CommonLoadingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.invalidate();
    }

}
