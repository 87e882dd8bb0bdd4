/*
 * Reacts to each buy-history result by settling the activity's loading, pull-to-refresh and
 * load-more indicators, then choosing between the history list and the empty view. The activity's
 * first-load, refreshing and loading-more flags are shared state. Whoever starts a load sets them,
 * and the refresh listener is one such caller. This observer clears each flag once it has finished
 * the matching indicator. The current page is also shared, and a failed page beyond the first is
 * stepped back so the page counter matches the last page that loaded.
 */
package app.ui.callback;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardBuyHistory;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyDurationCardHistoryActivity;

import app.sylerio.adapter.BuyHistoryAdapter;
import common.util.Logger;
import org.jetbrains.annotations.Nullable;
import com.velvalia.aicloud_speech_transcriber.R;

public
final
class BuyDurationCardHistoryObserver implements Observer<Result<DurationCardBuyHistory>> {

    public final BuyDurationCardHistoryActivity activity;

    public BuyDurationCardHistoryObserver (final BuyDurationCardHistoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChanged (@Nullable final Result<DurationCardBuyHistory> it)
    {
        if (it instanceof Result.Success) {
            Logger.info(BuyDurationCardHistoryActivity.getLogTag(activity), it.toString());
            // The loading dialog is only shown on the first load (see the Subscribe branch), so it
            // is dismissed and the flag cleared once, and later results skip this step.
            if (BuyDurationCardHistoryActivity.isFirstLoad(activity)) {
                BuyDurationCardHistoryActivity.dismissLoading(activity);
                BuyDurationCardHistoryActivity.setFirstLoad(activity, false);
            }
            // Finishing the refresh animation and clearing the flag together keeps a later result
            // from finishing a refresh that is not running.
            if (BuyDurationCardHistoryActivity.isRefreshing(activity)) {
                ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).finishRefresh();
                BuyDurationCardHistoryActivity.setRefreshing(activity, false);
            }
            // The same pairing holds for load-more, and a result can settle both refresh and
            // load-more if both flags are set.
            if (BuyDurationCardHistoryActivity.isLoadingMore(activity)) {
                ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).finishLoadMore();
                BuyDurationCardHistoryActivity.setLoadingMore(activity, false);
            }

            // An empty list counts as "no history" only on page 1. An empty later page falls into
            // the else branch.
            if (activity.getCurrentPage() == 1 && ((Result.Success<DurationCardBuyHistory>) it).getData().getData().getList().isEmpty()) {
                final RecyclerView recyclerView = activity.findViewById(R.id.recycler_view_card_buy_history);
                recyclerView.setVisibility(View.GONE);

                final ConstraintLayout constraintLayoutEmptyView = activity.findViewById(R.id.cl_empty_view_container);
                constraintLayoutEmptyView.setVisibility(View.VISIBLE);
            } else {
                // Each success shows the list and replaces the adapter with a new one built from
                // this response alone, rather than adding rows to the old adapter.
                final RecyclerView recyclerView = activity.findViewById(R.id.recycler_view_card_buy_history);
                recyclerView.setVisibility(View.VISIBLE);
                final ConstraintLayout constraintLayoutEmptyView = activity.findViewById(R.id.cl_empty_view_container);
                constraintLayoutEmptyView.setVisibility(View.GONE);
                ((RecyclerView) activity.findViewById(R.id.recycler_view_card_buy_history)).setAdapter(new BuyHistoryAdapter(activity.getMContext(), ((Result.Success<DurationCardBuyHistory>) it).getData()));
            }

        }

        // Errors settle the same three indicators as a success, so no dialog or spinner is left
        // running after a failed request.
        if (it instanceof Result.Error) {
            Logger.info(BuyDurationCardHistoryActivity.getLogTag(activity), it.toString());
            if (BuyDurationCardHistoryActivity.isFirstLoad(activity)) {
                BuyDurationCardHistoryActivity.dismissLoading(activity);
                BuyDurationCardHistoryActivity.setFirstLoad(activity, false);
            }
            if (BuyDurationCardHistoryActivity.isRefreshing(activity)) {
                ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).finishRefresh();
                BuyDurationCardHistoryActivity.setRefreshing(activity, false);
            }
            if (BuyDurationCardHistoryActivity.isLoadingMore(activity)) {
                ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).finishLoadMore();
                BuyDurationCardHistoryActivity.setLoadingMore(activity, false);
            }

            // On page 1 there is nothing to keep, so the empty view is shown. On a later page the
            // rows already shown stay and only the page number goes back; for example, if a
            // load-more of page 3 fails, the page becomes 2.
            if (activity.getCurrentPage() == 1) {
                final RecyclerView recyclerView = activity.findViewById(R.id.recycler_view_card_buy_history);
                recyclerView.setVisibility(View.GONE);

                final ConstraintLayout constraintLayoutEmptyView = activity.findViewById(R.id.cl_empty_view_container);
                constraintLayoutEmptyView.setVisibility(View.VISIBLE);
            } else {
                // the failed page was not loaded, step back
                activity.setCurrentPage(activity.getCurrentPage() - 1);
            }
        }

        if (it instanceof Result.Subscribe) {
            Logger.debug(BuyDurationCardHistoryActivity.getLogTag(activity), "Result.Subscribe");

            // Only the first load shows the dialog. Refresh and load-more rely on the
            // SmartRefreshLayout's own indicators, which the Success and Error branches finish.
            if (BuyDurationCardHistoryActivity.isFirstLoad(activity)) {
                BuyDurationCardHistoryActivity.showLoading(activity);
            }
        }

    }
}
