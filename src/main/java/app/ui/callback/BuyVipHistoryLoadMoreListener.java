package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.BuyVipHistoryActivity;

import org.jetbrains.annotations.NotNull;

import base.util.Logger;
import f.i.a.b.a.j_2;
import f.i.a.b.g.b_2;

/**
 * Load-more listener: advances to the next page and requests it. The log shows the page before the
 * increment.
 */
public final class BuyVipHistoryLoadMoreListener implements b_2 {
    public final BuyVipHistoryActivity activity;

    public BuyVipHistoryLoadMoreListener(BuyVipHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@NotNull j_2 refreshLayout) {
        Logger.log(new Object[]{BuyVipHistoryActivity.getTag(this.activity), "onLoadMore" + this.activity.getCurrentPage()});
        BuyVipHistoryActivity.setLoadingMore(this.activity, true);
        BuyVipHistoryActivity historyActivity = this.activity;
        // Example: current page 3 becomes 4, and page 4 is then loaded.
        historyActivity.setCurrentPage(historyActivity.getCurrentPage() + 1);
        this.activity.getMVipViewModel().loadBuyVipHistory(this.activity.getCurrentPage());
    }
}
