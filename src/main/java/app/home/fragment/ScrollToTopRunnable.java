/*
 * Scrolls the out-record list's scroll view to its top. The observer posts it, so it runs later on
 * the UI thread, and it reaches the fragment as host.host.
 */
package app.home.fragment;

import androidx.core.widget.NestedScrollView;
import com.velvalia.aicloud_speech_transcriber.R;


public final class ScrollToTopRunnable implements Runnable {
    public final OutRecordObserver host;

    @Override
    public final void run() {
        // 33 == View.FOCUS_UP
        ((NestedScrollView) host.host._$_findCachedViewById(R.id.nestedScrollView)).fullScroll(33);
    }

    public ScrollToTopRunnable(OutRecordObserver observer) {
        host = observer;
    }
}
