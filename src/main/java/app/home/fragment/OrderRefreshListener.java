/*
 * Handles pull-to-refresh on the order list by resetting paging to the first page and reloading
 * orders for the current order type.
 */
package app.home.fragment;

import org.jetbrains.annotations.NotNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.util.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class OrderRefreshListener implements OnRefreshListener {
    public final TransOrderListFragment fragment;

    public OrderRefreshListener(TransOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(@NotNull RefreshLayout it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Logger.log(new Object[]{TransOrderListFragment.getTag(this.fragment), "-----------setOnRefreshListener-----------"});
        TransOrderListFragment.setLoadingMore(this.fragment, true);
        // Any pages already loaded are discarded as the starting point, so the next load-more
        // continues from firstPage + 1.
        this.fragment.setPage(this.fragment.getFirstPage());
        TransOrderListFragment.getOrdersViewModel(this.fragment).loadOrders(this.fragment.getPage(), TransOrderListFragment.getOrderType(this.fragment));
    }
}
