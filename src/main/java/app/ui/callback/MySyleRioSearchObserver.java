/*
 * Turns each state of the order-search request into screen updates for MySyleRioSearchActivity,
 * using flags kept on the activity. These flags record whether this is the first request and
 * whether a pull-to-refresh or load-more gesture started it. On subscribe the full-screen loading
 * view is shown only for the first request. On success or error, each set flag is cleared after
 * its indicator is stopped. Success fills the adapter or shows the empty state, and error rolls
 * the page number back.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.GetOrdersResBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioSearchActivity;

import org.jetbrains.annotations.Nullable;

import com.velvalia.aicloud_speech_transcriber.R;
import common.util.Logger;

public final class MySyleRioSearchObserver implements Observer<Result<? extends GetOrdersResBean>> {

    public final MySyleRioSearchActivity activity;

    public MySyleRioSearchObserver(MySyleRioSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Result<? extends GetOrdersResBean> t) {
        if(t instanceof Result.Success) {
            Logger.info(new Object[]{MySyleRioSearchActivity.getLogTag(activity), t.toString()});
            // Each flag is cleared once its indicator is stopped, so later responses skip that
            // step until the activity sets the flag again.
            if (MySyleRioSearchActivity.isFirstRequest(activity)) {
                MySyleRioSearchActivity.callHideLoading(activity);
                MySyleRioSearchActivity.setFirstRequest(activity, false);
            }
            if (MySyleRioSearchActivity.isRefreshLayoutRefreshRequest(activity)) {
                SmartRefreshLayout refreshLayout = activity.findViewById(R.id.orders_refreshLayout);
                refreshLayout.finishRefresh();
                MySyleRioSearchActivity.setRefreshLayoutRefreshRequest(activity, false);
            }
            if (MySyleRioSearchActivity.isRefreshLayoutLoadMoreRequest(activity)) {
                SmartRefreshLayout refreshLayout = activity.findViewById(R.id.orders_refreshLayout);
                refreshLayout.finishLoadMore();
                MySyleRioSearchActivity.setRefreshLayoutLoadMoreRequest(activity, false);
            }

            //解析数据
            if(activity.getCurrentPage() == 1 && ((Result.Success<? extends GetOrdersResBean>) t).getData().getData().getList().isEmpty()) {
                //第一页,并且数据为空
                MySyleRioSearchActivity.callSetDataIsEmpty(activity);
            }else {
                // This branch runs for any page above 1, even an empty one, and for a non-empty
                // first page. The adapter receives this page's list, and the same list is kept on
                // the activity as the current order details.
                MySyleRioSearchActivity.callSetDataNotEmpty(activity);
                MySyleRioSearchActivity.getSyleRioListAdapter(activity).setOrders(((Result.Success<? extends GetOrdersResBean>) t).getData().getData().getList());
                MySyleRioSearchActivity.setCurrentOrderDetailList(activity, ((Result.Success<? extends GetOrdersResBean>) t).getData().getData().getList());
                // Only a first page scrolls the list back to the top; later pages do not scroll
                // it.
                if(activity.getCurrentPage() == 1) {
                    RecyclerView recyclerView = activity.findViewById(R.id.rv_orders);
                    recyclerView.scrollToPosition(0);
                }
            }
        }else if (t instanceof Result.Error) {
            Logger.info(new Object[]{MySyleRioSearchActivity.getLogTag(activity), t.toString()});
            if (MySyleRioSearchActivity.isFirstRequest(activity)) {
                MySyleRioSearchActivity.callHideLoading(activity);
                MySyleRioSearchActivity.setFirstRequest(activity, false);
            }
            if (MySyleRioSearchActivity.isRefreshLayoutRefreshRequest(activity)) {
                SmartRefreshLayout refreshLayout = activity.findViewById(R.id.orders_refreshLayout);
                refreshLayout.finishRefresh();
                MySyleRioSearchActivity.setRefreshLayoutRefreshRequest(activity, false);
            }
            if (MySyleRioSearchActivity.isRefreshLayoutLoadMoreRequest(activity)) {
                SmartRefreshLayout refreshLayout = activity.findViewById(R.id.orders_refreshLayout);
                refreshLayout.finishLoadMore();
                MySyleRioSearchActivity.setRefreshLayoutLoadMoreRequest(activity, false);
            }
            // A failed first page shows the empty state. A failed later page steps currentPage
            // back by one; for example, a failed page 3 sets it back to 2.
            if(activity.getCurrentPage() == 1) {
                MySyleRioSearchActivity.callSetDataIsEmpty(activity);
            }else {
                activity.setCurrentPage(activity.getCurrentPage() - 1);
            }
        }else if (t instanceof Result.Subscribe) {
            // Subscribe is logged on every request, but the full-screen loading view is shown only
            // while the first-request flag is set. That flag stays set until the success or error
            // branch clears it.
            Logger.warn(new Object[]{MySyleRioSearchActivity.getLogTag(activity), "Result.Subscribe"});
            if(MySyleRioSearchActivity.isFirstRequest(activity)) {
                MySyleRioSearchActivity.callShowLoading(activity);
            }
        }
    }

}
