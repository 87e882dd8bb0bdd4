/*
 * Posted by BaseActivity.hideLoading through runOnUiThread. It logs when the overlay is
 * uninitialized; otherwise it sets visibility 8, and only while isLoading reports the overlay
 * visible.
 */
package app.ui.base;

import common.util.Logger;

public final class HideLoadingRunnable implements Runnable {
    public final BaseActivity activity;

    public HideLoadingRunnable(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        if (this.activity.loadingView == null) {
            Logger.error("loadingView", "please init loading view first");
        } else if (this.activity.isLoading()) {
            this.activity.getLoadingView().setVisibility(8);
        }
    }
}
