/*
 * Handles the pull-up "load more" gesture on the order list. When there are cached orders, it
 * requests the next page for the current order type.
 */
package app.home.fragment;

import org.jetbrains.annotations.NotNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;


import common.util.Logger;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import com.velvalia.aicloud_speech_transcriber.R;

public final class OrderLoadMoreListener implements OnLoadMoreListener {
    public final TransOrderListFragment fragment;

    public OrderLoadMoreListener(TransOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        Intrinsics.checkParameterIsNotNull(refreshLayout, "refreshLayout");
        Logger.log(new Object[]{TransOrderListFragment.getTag(this.fragment), "-----------onLoadMore-----------"});
        Collection orderDetailList = TransOrderListFragment.getOrderDetailList(this.fragment);
        // A null or empty list means there is no first page to continue from.
        boolean hasOrders = orderDetailList != null && !orderDetailList.isEmpty();
        if (!hasOrders) {
            ((SmartRefreshLayout) this.fragment._$_findCachedViewById(R.id.orders_refreshLayout)).finishLoadMore();
            return;
        }
        TransOrderListFragment.setEmptyShown(this.fragment, true);
        // The page advances before the request, so the request asks for the new page. For example,
        // page 1 becomes 2, and loadOrders(2, orderType) is sent.
        this.fragment.setPage(this.fragment.getPage() + 1);
        TransOrderListFragment.getOrdersViewModel(this.fragment).loadOrders(this.fragment.getPage(), TransOrderListFragment.getOrderType(this.fragment));
    }
}
