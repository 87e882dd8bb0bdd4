/*
 * Applies paged results to the out-record list. On success it hides loading and logs the result. A
 * null or empty page list shows the empty view; otherwise it hides the empty and network-error
 * panels, reveals the list, stores the has-next-page flag, replaces or appends adapter items by
 * the view model's page index, and refreshes the adapter. On error it hides loading and shows the
 * network-error view only when the adapter holds no items.
 */
package app.home.fragment;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordDisplayBean;
import common.util.Logger;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import com.velvalia.aicloud_speech_transcriber.R;

public final class OutRecordObserver<T> implements Observer<Result<OutRecordDisplayBean>> {
    public final OutRecordListFragment host;

    @Override
    public final void onChanged(Result<OutRecordDisplayBean> result) {
        if (result instanceof Result.Success) {
            OutRecordListFragment.dismissLoading(host);
            StringBuilder sb = new StringBuilder();
            sb.append("Result.Success");
            sb.append(result);
            Logger.log(OutRecordListFragment.getTag(host), sb.toString());
            com.velvalia.aicloud_speech_transcriber.model.data.Result.Success success = (com.velvalia.aicloud_speech_transcriber.model.data.Result.Success) result;
            Collection list = ((OutRecordDisplayBean) success.getData()).getData().getList();
            boolean z = true;
            // Example: a null list or one of size zero sets z to false and shows the empty view,
            // and the adapter is left as it was, whatever the page index.
            if (list == null || list.isEmpty()) {
                z = false;
            }
            if (!z) {
                OutRecordListFragment.showEmptyView(host);
                return;
            }
            RelativeLayout relativeLayout = (RelativeLayout) host._$_findCachedViewById(R.id.rl_empty_list);
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "rl_empty_list");
            // 8 is View.GONE here, and the 0 below is View.VISIBLE.
            relativeLayout.setVisibility(8);
            RelativeLayout relativeLayout2 = (RelativeLayout) host._$_findCachedViewById(R.id.rl_net_error);
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "rl_net_error");
            relativeLayout2.setVisibility(8);
            LinearLayout linearLayout = (LinearLayout) host._$_findCachedViewById(R.id.ll_recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "ll_recycler_view");
            linearLayout.setVisibility(0);
            OutRecordDisplayBean data = (OutRecordDisplayBean) success.getData();
            // The flag is stored first: the load-more listener and the scroll check below read it.
            OutRecordListFragment.setHasNextPage(host, ((OutRecordDisplayBean) success.getData()).getData().getHasNextPage());
            // A later page is appended; page 1 (a first load or a refresh) replaces the adapter data.
            if (host.viewModel.pageIndex > 1) {
                host.getAdapter().addItems(data.getData().getList());
            } else {
                host.getAdapter().setItems(data.getData().getList());
            }
            // notifyDataSetChanged rebinds the whole list after either a replace or an append.
            host.getAdapter().notifyDataSetChanged();
            // The scroll is posted to the scroll view so it runs later on the UI thread, after
            // this update; it happens only while another page remains.
            if (OutRecordListFragment.hasNextPage(host)) {
                ((NestedScrollView) host._$_findCachedViewById(R.id.nestedScrollView)).post(new ScrollToTopRunnable(this));
            }
        } else if (result instanceof Result.Error) {
            OutRecordListFragment.dismissLoading(host);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Result.Error");
            sb2.append(result);
            Logger.log(OutRecordListFragment.getTag(host), sb2.toString());
            // A failed later page keeps the rows already shown; only an adapter with zero items
            // switches to the error view.
            if (host.getAdapter().getItems().isEmpty()) {
                OutRecordListFragment.showNetError(host);
            }
        }
    }

    public OutRecordObserver(OutRecordListFragment outRecordViewHolder) {
        host = outRecordViewHolder;
    }
}
