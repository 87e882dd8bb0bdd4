/*
 * Handles the pull-up load-more gesture on the duration-card purchase history screen. It marks the
 * activity as loading more, advances the page counter the activity owns by one, and asks the
 * activity's view model for that page.
 */
package app.ui.callback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyDurationCardHistoryActivity;

import org.jetbrains.annotations.NotNull;

import common.util.Logger;

/**
 * 购买时长记录页面 上拉加载更多 监听
 */
public final class BuyDurationCardLoadMoreListener implements OnLoadMoreListener {
    public final BuyDurationCardHistoryActivity activity;

    public BuyDurationCardLoadMoreListener(BuyDurationCardHistoryActivity buyDurationCardHistoryActivity) {
        this.activity = buyDurationCardHistoryActivity;
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        Logger.info(BuyDurationCardHistoryActivity.getLogTag(this.activity), "onLoadMore" + this.activity.getCurrentPage());
        // The flag is set before the page is advanced and requested, so it is already on when the
        // request for the new page starts.
        BuyDurationCardHistoryActivity.setLoadingMore(this.activity, true);
        this.activity.setCurrentPage(this.activity.getCurrentPage() + 1);
        // The counter is read again after the increment, so a counter of 3 before the gesture
        // requests page 4.
        this.activity.getMDurationCardViewModel().loadBuyHistory(this.activity.getCurrentPage());
    }
}
