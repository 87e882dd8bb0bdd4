package app.home.fragment;

import androidx.core.widget.NestedScrollView;

import app.ResourceIds.ViewIds;

/**
 * Posted from the out-record observer so scrolling happens after the list has laid out.
 */
public final class ScrollToTopRunnable implements Runnable {
    public final OutRecordObserver host;

    @Override
    public final void run() {
        // 33 == View.FOCUS_UP
        ((NestedScrollView) host.host._$_findCachedViewById(ViewIds.nestedScrollView)).c(33);
    }

    public ScrollToTopRunnable(OutRecordObserver observer) {
        host = observer;
    }
}
