package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.BuyVipHistoryActivity;

import org.jetbrains.annotations.NotNull;

import base.util.Logger;
import f.i.a.b.a.j_2;
import f.i.a.b.g.d_2;

/**
 * Pull-to-refresh listener: resets paging to the first page and reloads from there.
 */
public final class BuyVipHistoryRefreshListener implements d_2 {
    public final BuyVipHistoryActivity activity;

    public BuyVipHistoryRefreshListener(BuyVipHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NotNull j_2 refreshLayout) {
        Logger.log(new Object[]{BuyVipHistoryActivity.getTag(this.activity), "onRefresh" + this.activity.getCurrentPage()});
        BuyVipHistoryActivity.setRefreshing(this.activity, true);
        BuyVipHistoryActivity historyActivity = this.activity;
        // The page is reset before loading, so the log above shows the page as it was before the
        // refresh.
        historyActivity.setCurrentPage(historyActivity.getFirstPage());
        this.activity.getMVipViewModel().loadBuyVipHistory(this.activity.getCurrentPage());
    }
}
