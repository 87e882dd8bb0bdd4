/*
 * Renders order-list responses for TransOrderListFragment from a Result stream. Success and Error
 * first end the first-load spinner and close any pending refresh or load-more indicator, based on
 * the fragment's flags. Success then either shows the empty placeholder, when page 1 has no
 * orders, or shows the list and hands the orders to the adapter and the fragment's detail list.
 * Error shows the placeholder on page 1 and otherwise steps the page counter back. Subscribe shows
 * loading only before the first response.
 */
package app.home.fragment;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.GetOrdersResBean;
import app.sylerio.adapter.SyleRioListAdapter;
import common.util.Logger;

import kotlin.jvm.internal.Intrinsics;
import com.velvalia.aicloud_speech_transcriber.R;
import org.jetbrains.annotations.Nullable;

public final class OrdersObserver implements Observer<Result<? extends GetOrdersResBean>> {

    @Override
    public void onChanged(@Nullable Result<? extends GetOrdersResBean> result) {
        if (result instanceof Result.Success) {
            Logger.info(new Object[]{TransOrderListFragment.getTag(host), result.toString()});
            // The first-load flag is cleared together with hideLoading, so responses for later
            // pages leave the loading view alone.
            if (TransOrderListFragment.isFirstLoad(host)) {
                host.hideLoading();
                TransOrderListFragment.setFirstLoad(host, false);
            }

            SmartRefreshLayout refreshLayout;
            // Clearing the flag right after finishing means the next response will not finish the
            // same layout again.
            if (TransOrderListFragment.isLoadingMore(host)) {
                refreshLayout = (SmartRefreshLayout)host._$_findCachedViewById(R.id.orders_refreshLayout);
                refreshLayout.finishRefresh();
                TransOrderListFragment.setLoadingMore(host, false);
            }

            // Like the flag above, this one is cleared once its finishLoadMore call has run.
            if (TransOrderListFragment.isEmptyShown(host)) {
                refreshLayout = (SmartRefreshLayout)host._$_findCachedViewById(R.id.orders_refreshLayout);
                refreshLayout.finishLoadMore();
                TransOrderListFragment.setEmptyShown(host, false);
            }

            // Only page 1 can switch to the placeholder. An empty list on page 2 or later falls
            // through below, and the list stays visible.
            if (host.getPage() == 1) {
                GetOrdersResBean.DataBean firstPage = ((GetOrdersResBean) ((Result.Success) result).getData()).getData();
                Intrinsics.checkNotNullExpressionValue(firstPage, "t.data.data");
                if (firstPage.getList().isEmpty()) {
                    ViewGroup ordersView = (RecyclerView) host._$_findCachedViewById(R.id.rv_orders);
                    Intrinsics.checkNotNullExpressionValue(ordersView, "rv_orders");
                    ordersView.setVisibility(8);
                    ViewGroup emptyView = (ConstraintLayout)host._$_findCachedViewById(R.id.cl_empty_view_container);
                    Intrinsics.checkNotNullExpressionValue(emptyView, "cl_empty_view_container");
                    emptyView.setVisibility(0);
                    // Returning here skips the adapter and detail-list updates, so both keep what
                    // they had.
                    return;
                }
            }

            // The list is shown and the placeholder hidden on every non-empty result, because an
            // earlier empty page 1 may have swapped them.
            ViewGroup ordersView = (RecyclerView)host._$_findCachedViewById(R.id.rv_orders);
            Intrinsics.checkNotNullExpressionValue(ordersView, "rv_orders");
            ordersView.setVisibility(0);
            ViewGroup emptyView = (ConstraintLayout)host._$_findCachedViewById(R.id.cl_empty_view_container);
            Intrinsics.checkNotNullExpressionValue(emptyView, "cl_empty_view_container");
            emptyView.setVisibility(8);
            SyleRioListAdapter ordersAdapter = TransOrderListFragment.getOrdersAdapter(host);
            Result.Success<? extends GetOrdersResBean> success = (Result.Success) result;
            GetOrdersResBean.DataBean data = success.getData().getData();
            Intrinsics.checkNotNullExpressionValue(data, "t.data.data");
            ordersAdapter.setOrders(data.getList());
            TransOrderListFragment fragment = this.host;
            GetOrdersResBean.DataBean orderData = success.getData().getData();
            Intrinsics.checkNotNullExpressionValue(orderData, "t.data.data");
            // The same list goes to the adapter and to the fragment, cast to ArrayList; a list of
            // another class would throw ClassCastException.
            TransOrderListFragment.setOrderDetailList(fragment, (java.util.ArrayList) orderData.getList());
        } else if (result instanceof Result.Error) {
            Logger.info(new Object[]{TransOrderListFragment.getTag(host), result.toString()});
            if (TransOrderListFragment.isFirstLoad(host)) {
                host.hideLoading();
                TransOrderListFragment.setFirstLoad(host, false);
            }

            SmartRefreshLayout refreshLayout;
            if (TransOrderListFragment.isLoadingMore(host)) {
                refreshLayout = (SmartRefreshLayout)host._$_findCachedViewById(R.id.orders_refreshLayout);
                refreshLayout.finishRefresh();
                TransOrderListFragment.setLoadingMore(host, false);
            }

            if (TransOrderListFragment.isEmptyShown(host)) {
                refreshLayout = (SmartRefreshLayout)host._$_findCachedViewById(R.id.orders_refreshLayout);
                refreshLayout.finishLoadMore();
                TransOrderListFragment.setEmptyShown(host, false);
            }

            // A failed first page leaves the user on the placeholder. For a later page the counter
            // is lowered by one, for example from 3 to 2.
            if (host.getPage() == 1) {
                ViewGroup ordersView = (RecyclerView)host._$_findCachedViewById(R.id.rv_orders);
                Intrinsics.checkNotNullExpressionValue(ordersView, "rv_orders");
                ordersView.setVisibility(8);
                ViewGroup emptyView = (ConstraintLayout)host._$_findCachedViewById(R.id.cl_empty_view_container);
                Intrinsics.checkNotNullExpressionValue(emptyView, "cl_empty_view_container");
                emptyView.setVisibility(0);
            } else {
                TransOrderListFragment fragment = this.host;
                fragment.setPage(fragment.getPage() - 1);
            }
        } else if (result instanceof Result.Subscribe) {
            Logger.debug(new Object[]{TransOrderListFragment.getTag(host), "Result.Subscribe"});
            // Later Subscribe results show no extra spinner, because the first-load flag is
            // already cleared by then.
            if (TransOrderListFragment.isFirstLoad(host)) {
                host.showLoading();
            }
        }

    }

    public final TransOrderListFragment host;


    public OrdersObserver(TransOrderListFragment host) {
        this.host = host;
    }
}
