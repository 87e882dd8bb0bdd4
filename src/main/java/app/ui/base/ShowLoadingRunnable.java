/*
 * Posted by BaseActivity.showLoading through runOnUiThread. It logs when the overlay is
 * uninitialized; otherwise it sets visibility 0, the value isLoading counts as loading, unless it
 * is already set.
 */
package app.ui.base;

import common.util.Logger;

public final class ShowLoadingRunnable implements Runnable {
    public final BaseActivity activity;

    public ShowLoadingRunnable(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        if (this.activity.loadingView == null) {
            Logger.error("loadingView", "please init loading view first");
        } else if (!this.activity.isLoading()) {
            this.activity.getLoadingView().setVisibility(0);
        }
    }
}
