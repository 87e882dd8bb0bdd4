/*
 * Handles the load-more gesture for OutRecordListFragment. When the fragment reports no more data,
 * it shows a "no more data" toast and ends the loading state. Otherwise it requests records with
 * the second flag true.
 */
package app.home.fragment;

import app.common.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import org.jetbrains.annotations.NotNull;

public final class OrdersLoadMoreListener implements OnLoadMoreListener {

    @Override
    public final void onLoadMore(@NotNull RefreshLayout it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!OutRecordListFragment.hasMoreData(this.host)) {
            ToastUtils.showToast(host.getContext(), "没有更多数据了");
            // No request is made in this branch, so the loading state has to be ended here.
            OutRecordListFragment.finishLoading(this.host);
        } else {
            OutRecordListFragment.requestRecords(this.host, false, true);
        }

    }

    public final OutRecordListFragment host;


    public OrdersLoadMoreListener(OutRecordListFragment host) {
        this.host = host;
    }
}
