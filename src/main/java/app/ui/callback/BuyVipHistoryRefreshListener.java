/*
 * Handles pull-to-refresh on the purchase history list. It flags a refresh request on the
 * activity, resets the page counter to the first page, and reloads that page through the view
 * model.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.BuyVipHistoryActivity;

import org.jetbrains.annotations.NotNull;

import common.util.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class BuyVipHistoryRefreshListener implements OnRefreshListener {
    public final BuyVipHistoryActivity activity;

    public BuyVipHistoryRefreshListener(BuyVipHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        Logger.log(new Object[]{BuyVipHistoryActivity.getTag(this.activity), "onRefresh" + this.activity.getCurrentPage()});
        BuyVipHistoryActivity.setRefreshLayoutRefreshRequest(this.activity, true);
        BuyVipHistoryActivity historyActivity = this.activity;
        // Resetting drops whatever page load-more had reached, so the request asks for the first
        // page and not the next one.
        historyActivity.setCurrentPage(historyActivity.getFirstPage());
        this.activity.getMVipViewModel().loadBuyHistory(this.activity.getCurrentPage());
    }
}
