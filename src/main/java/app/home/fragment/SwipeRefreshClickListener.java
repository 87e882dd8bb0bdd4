/*
 * On a click inside a list row, finds that row's swipe menu layout by id and asks the out-record
 * fragment, reached through the row's adapter, to close it.
 */
package app.home.fragment;

import android.view.View;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.velvalia.aicloud_speech_transcriber.R;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeRefreshClickListener implements View.OnClickListener {
    public final OutRecordViewHolder host;

    @Override
    public final void onClick(View view) {
        OutRecordListFragment outRecordAdapter = host.adapter.host;
        View findViewById = host.itemView.findViewById(R.id.swipe_refresh_layout);
        // The cast below relies on the view with this id being a SwipeMenuLayout; a missing view
        // fails this check first.
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.swipe_refresh_layout)");
        OutRecordListFragment.closeSwipeMenu(outRecordAdapter, (SwipeMenuLayout) findViewById);
    }

    public SwipeRefreshClickListener(OutRecordViewHolder viewHolder) {
        host = viewHolder;
    }
}
