/*
 * Handles the load-more gesture on the purchase history list. It flags a load-more request on the
 * activity, advances the activity's page counter by one, and asks the view model for that page.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.BuyVipHistoryActivity;

import org.jetbrains.annotations.NotNull;

import common.util.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class BuyVipHistoryLoadMoreListener implements OnLoadMoreListener {
    public final BuyVipHistoryActivity activity;

    public BuyVipHistoryLoadMoreListener(BuyVipHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        Logger.log(new Object[]{BuyVipHistoryActivity.getTag(this.activity), "onLoadMore" + this.activity.getCurrentPage()});
        BuyVipHistoryActivity.setRefreshLayoutLoadMoreRequest(this.activity, true);
        BuyVipHistoryActivity historyActivity = this.activity;
        // The page is incremented before the request, so from page 1 this call loads page 2. The
        // counter lives on the activity, and the refresh listener resets the same value.
        historyActivity.setCurrentPage(historyActivity.getCurrentPage() + 1);
        this.activity.getMVipViewModel().loadBuyHistory(this.activity.getCurrentPage());
    }
}
