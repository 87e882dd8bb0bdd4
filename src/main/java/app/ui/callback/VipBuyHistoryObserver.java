/*
 * Applies the VIP purchase-history result to its screen, sharing three flags with the activity:
 * first request, pull-to-refresh request and load-more request. On subscribe it shows the
 * full-screen loading only while the first-request flag is set. On success or error it first
 * clears whichever flags are set and finishes the matching refresh-layout animation. It then picks
 * between the list and the empty view based on the current page. A failed request on a later page
 * steps the page counter back by one.
 */
package app.ui.callback;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipBuyHistory;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyVipHistoryActivity;

import org.jetbrains.annotations.Nullable;

import common.util.Logger;
import app.sylerio.adapter.VipBuyHistoryAdapter;
import com.velvalia.aicloud_speech_transcriber.R;

/**
 * VIP 购买记录页面Observer
 */
public final class VipBuyHistoryObserver implements Observer<Result<VipBuyHistory>> {

    public final BuyVipHistoryActivity activity;

    public VipBuyHistoryObserver(BuyVipHistoryActivity buyVipHistoryActivity) {
        this.activity = buyVipHistoryActivity;
    }

    @Override
    public void onChanged(@Nullable Result<VipBuyHistory> result) {
        if (result instanceof Result.Success) {
            Logger.info(BuyVipHistoryActivity.getActivityTag(this.activity), result.toString());
            // The full-screen loading is hidden once and the flag cleared, so later subscribe
            // results in this observer no longer show it.
            if (BuyVipHistoryActivity.getFirstRequest(this.activity)) {
                BuyVipHistoryActivity.hideActivityLoading(this.activity);
                BuyVipHistoryActivity.setFirstRequest(this.activity, false);
            }
            // Each refresh-layout animation is finished only when its flag is set, and the flag is
            // then cleared so a later result does not finish it again.
            if (BuyVipHistoryActivity.getRefreshLayoutRefreshRequest(this.activity)) {
                ((SmartRefreshLayout) this.activity.findViewById(R.id.refreshLayout)).finishRefresh();
                BuyVipHistoryActivity.setRefreshLayoutRefreshRequest(this.activity, false);
            }
            if (BuyVipHistoryActivity.getRefreshLayoutLoadMoreRequest(this.activity)) {
                ((SmartRefreshLayout) this.activity.findViewById(R.id.refreshLayout)).finishLoadMore();
                BuyVipHistoryActivity.setRefreshLayoutLoadMoreRequest(this.activity, false);
            }
            // Only an empty first page shows the empty view; an empty later page, such as page 3,
            // still shows the list.
            if (this.activity.getCurrentPage() == 1 && ((VipBuyHistory) ((Result.Success) result).getData()).getData().getList().isEmpty()) {
                RecyclerView recycler_view_card_buy_history = (RecyclerView) this.activity.findViewById(R.id.recycler_view_card_buy_history);
                recycler_view_card_buy_history.setVisibility(View.GONE);
                ConstraintLayout cl_empty_view_container = (ConstraintLayout) this.activity.findViewById(R.id.cl_empty_view_container);
                cl_empty_view_container.setVisibility(View.VISIBLE);
                return;
            }
            RecyclerView recycler_view_card_buy_history2 = (RecyclerView) this.activity.findViewById(R.id.recycler_view_card_buy_history);
            recycler_view_card_buy_history2.setVisibility(View.VISIBLE);
            ConstraintLayout cl_empty_view_container2 = (ConstraintLayout) this.activity.findViewById(R.id.cl_empty_view_container);
            cl_empty_view_container2.setVisibility(View.GONE);
            RecyclerView recycler_view_card_buy_history3 = (RecyclerView) this.activity.findViewById(R.id.recycler_view_card_buy_history);
            // A new adapter is built from this result alone and replaces the previous one on each
            // success.
            recycler_view_card_buy_history3.setAdapter(new VipBuyHistoryAdapter(this.activity.getMContext(), (VipBuyHistory) ((Result.Success) result).getData()));
            return;
        } else if (result instanceof Result.Error) {
            Logger.info(BuyVipHistoryActivity.getActivityTag(this.activity), result.toString());
            // Errors go through the same one-time loading hide and flag clearing as success, so no
            // animation is left running.
            if (BuyVipHistoryActivity.getFirstRequest(this.activity)) {
                BuyVipHistoryActivity.hideActivityLoading(this.activity);
                BuyVipHistoryActivity.setFirstRequest(this.activity, false);
            }
            if (BuyVipHistoryActivity.getRefreshLayoutRefreshRequest(this.activity)) {
                ((SmartRefreshLayout) this.activity.findViewById(R.id.refreshLayout)).finishRefresh();
                BuyVipHistoryActivity.setRefreshLayoutRefreshRequest(this.activity, false);
            }
            if (BuyVipHistoryActivity.getRefreshLayoutLoadMoreRequest(this.activity)) {
                ((SmartRefreshLayout) this.activity.findViewById(R.id.refreshLayout)).finishLoadMore();
                BuyVipHistoryActivity.setRefreshLayoutLoadMoreRequest(this.activity, false);
            }
            // A failed first page shows the empty view and leaves the counter at 1.
            if (this.activity.getCurrentPage() == 1) {
                RecyclerView recycler_view_card_buy_history4 = (RecyclerView) this.activity.findViewById(R.id.recycler_view_card_buy_history);
                recycler_view_card_buy_history4.setVisibility(View.GONE);
                ConstraintLayout cl_empty_view_container3 = (ConstraintLayout) this.activity.findViewById(R.id.cl_empty_view_container);
                cl_empty_view_container3.setVisibility(View.VISIBLE);
                return;
            }
            // On later pages the counter steps back: a failure while it is 4 sets it to 3.
            this.activity.setCurrentPage(this.activity.getCurrentPage() - 1);
        } else if (result instanceof Result.Subscribe) {
            // Only the first request shows full-screen loading here; later subscribe results only
            // log.
            Logger.debug(BuyVipHistoryActivity.getActivityTag(this.activity), "Result.Subscribe");
            if (BuyVipHistoryActivity.getFirstRequest(this.activity)) {
                BuyVipHistoryActivity.showActivityLoading(this.activity);
            }
        }
    }
}
