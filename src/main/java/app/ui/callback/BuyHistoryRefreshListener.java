/*
 * Handles pull-to-refresh on the buy-history screen by marking the activity as refreshing,
 * resetting its page to the first page and asking the view model to load that page.
 */
package app.ui.callback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyDurationCardHistoryActivity;

import common.util.Logger;
import org.jetbrains.annotations.NotNull;

public
final
class BuyHistoryRefreshListener implements OnRefreshListener {

    public final BuyDurationCardHistoryActivity activity;

    public BuyHistoryRefreshListener (final BuyDurationCardHistoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh (@NotNull final RefreshLayout refreshLayout)
    {
        Logger.info(BuyDurationCardHistoryActivity.getLogTag(activity), "onRefresh" + activity.getCurrentPage());
        // The flag must be set before the load starts, so the result observer knows to call
        // finishRefresh and clear it when the result arrives.
        BuyDurationCardHistoryActivity.setRefreshing(activity, true);
        activity.setCurrentPage(activity.getFirstPage());
        activity.getMDurationCardViewModel().loadBuyHistory(activity.getCurrentPage());
    }

}
