/*
 * Runnable for the order detail screen that ends the refresh layout's refresh animation and then
 * calls setAlreadyAutoRefreshForTransing on the activity with true.
 */
package app.ui.callback;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;
import com.velvalia.aicloud_speech_transcriber.R;

public final class RefreshStopRunnable implements Runnable {
    public final OrderDetailActivity activity;

    @Override
    public final void run() {
        ((SmartRefreshLayout)this.activity.findViewById(R.id.refreshLayout)).finishRefresh();
        OrderDetailActivity.setAlreadyAutoRefreshForTransing(this.activity, true);
    }

    public RefreshStopRunnable(OrderDetailActivity activity) {
        this.activity = activity;
    }
}
