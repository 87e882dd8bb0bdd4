/*
 * Load-more handler for the search results screen. When results are already shown, it flags a
 * load-more request, advances the page by one and reruns the previous search text. Otherwise it
 * ends the load-more gesture at once.
 */
package app.ui.callback;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioSearchActivity;
import common.util.Logger;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.Collection;
import com.velvalia.aicloud_speech_transcriber.R;

public final class MySyleRioLoadMoreListener implements OnLoadMoreListener {
    public final MySyleRioSearchActivity activity;

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        Logger.log(MySyleRioSearchActivity.getLogTag(this.activity), "-----------onLoadMore-----------");
        Collection orders = MySyleRioSearchActivity.getCurrentOrderDetailList(this.activity);
        boolean isEmpty;
        // A null list counts as empty, the same as a list with no orders.
        if (orders != null && !orders.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        // With nothing loaded, no search is made, and finishLoadMore on the refresh layout ends
        // the gesture right away.
        if (!isEmpty) {
            MySyleRioSearchActivity.setRefreshLayoutLoadMoreRequest(this.activity, true);
            // The page is advanced before the search runs, so with page 3 the search starts with
            // the current page already set to 4.
            this.activity.setCurrentPage(this.activity.getCurrentPage() + 1);
            MySyleRioSearchActivity.callImmediatelySearch(this.activity, MySyleRioSearchActivity.getPreSearchText(this.activity));
        } else {
            ((SmartRefreshLayout)this.activity.findViewById(R.id.orders_refreshLayout)).finishLoadMore();
        }
    }

    public MySyleRioLoadMoreListener(MySyleRioSearchActivity activity) {
        this.activity = activity;
    }
}
