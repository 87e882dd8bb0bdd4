/*
 * Pull-to-refresh handler for the search results screen. It flags a refresh request, resets the
 * current page to the activity's first page and reruns the previous search text, logging each
 * pull.
 */
package app.ui.callback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioSearchActivity;
import common.util.Logger;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class MySyleRioRefreshListener implements OnRefreshListener {
    public final MySyleRioSearchActivity activity;

    @Override
    public final void onRefresh(@NotNull RefreshLayout it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Logger.log(MySyleRioSearchActivity.getLogTag(activity), "-----------setOnRefreshListener-----------");
        MySyleRioSearchActivity.setRefreshLayoutRefreshRequest(activity, true);
        // Resetting the page before the search makes a refresh start over from getFirstPage()
        // however far load-more had gone, for example from page 5.
        activity.setCurrentPage(activity.getFirstPage());
        MySyleRioSearchActivity.callImmediatelySearch(activity, MySyleRioSearchActivity.getPreSearchText(activity));
    }

    public MySyleRioRefreshListener(MySyleRioSearchActivity activity) {
        this.activity = activity;
    }
}
