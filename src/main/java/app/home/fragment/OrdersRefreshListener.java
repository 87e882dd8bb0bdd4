/*
 * Handles pull-to-refresh for OutRecordListFragment by requesting records with both flags false.
 * Load-more passes true as the second flag.
 */
package app.home.fragment;

import kotlin.jvm.internal.Intrinsics;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import org.jetbrains.annotations.NotNull;

public final class OrdersRefreshListener implements OnRefreshListener {

    @Override
    public final void onRefresh(@NotNull RefreshLayout it) {
        // The refresh layout is only null-checked and not otherwise used.
        Intrinsics.checkNotNullParameter(it, "it");
        OutRecordListFragment.requestRecords(this.host, false, false);
    }

    public final OutRecordListFragment host;


    public OrdersRefreshListener(OutRecordListFragment host) {
        this.host = host;
    }
}
