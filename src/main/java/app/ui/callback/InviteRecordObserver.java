/*
 * Observes the invite-record result and updates the share screen. Subscribe turns the invite
 * loading flag on, while Success and Error turn it off, and each calls updateLoadingState. On
 * Success with records, the invite list is shown, the no-data text is hidden and a new
 * InviteRecordAdapter is bound. An empty record list and an Error both hide the list and show the
 * no-data text. A null result or any other Result type changes nothing.
 */
package app.ui.callback;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.sylerio.adapter.InviteRecordAdapter;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.share.ShareInviteRecord;
import com.velvalia.aicloud_speech_transcriber.view.activity.ShareActivity;
import common.util.Logger;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;
import com.velvalia.aicloud_speech_transcriber.R;

public final class InviteRecordObserver implements Observer<Result<ShareInviteRecord>> {
    public final ShareActivity activity;

    public void onChanged(@Nullable Result<ShareInviteRecord> result) {
        if (result instanceof Result.Subscribe) {
           Logger.log(ShareActivity.getLogTag(this.activity), "Result.Subscribe");
           ShareActivity.setInviteLoading(this.activity, true);
           ShareActivity.updateLoadingState(this.activity);
        } else if (result instanceof Result.Success) {
           Logger.log(ShareActivity.getLogTag(this.activity), "Result.Success");
           Logger.log(ShareActivity.getLogTag(this.activity), result.toString());
           // The flag is cleared before updateLoadingState, so the refresh reads the new value.
           ShareActivity.setInviteLoading(this.activity, false);
           ShareActivity.updateLoadingState(this.activity);
           Result.Success<ShareInviteRecord> success = (Result.Success<ShareInviteRecord>) result;
           // success.getData() is the ShareInviteRecord and its getData() is the record list; a
           // null list throws here instead of reaching the empty branch.
           if (!success.getData().getData().isEmpty()) {
              RecyclerView inviteList = (RecyclerView)this.activity.findViewById(R.id.recycler_view_my_invite);
              Intrinsics.checkNotNullExpressionValue(inviteList, "recycler_view_my_invite");
              // 0 and 8 are View.VISIBLE and View.GONE.
              inviteList.setVisibility(0);
              TextView noDataView = (TextView)this.activity.findViewById(R.id.tv_no_data);
              Intrinsics.checkNotNullExpressionValue(noDataView, "tv_no_data");
              noDataView.setVisibility(8);
              RecyclerView adapterTarget = (RecyclerView)this.activity.findViewById(R.id.recycler_view_my_invite);
              Intrinsics.checkNotNullExpressionValue(adapterTarget, "recycler_view_my_invite");
              // A fresh adapter replaces any earlier one on every successful result, built from
              // the whole ShareInviteRecord rather than only its list.
              adapterTarget.setAdapter(new InviteRecordAdapter(this.activity.getActivityContext(), success.getData()));
           } else {
              RecyclerView inviteList = (RecyclerView)this.activity.findViewById(R.id.recycler_view_my_invite);
              Intrinsics.checkNotNullExpressionValue(inviteList, "recycler_view_my_invite");
              inviteList.setVisibility(8);
              TextView noDataView = (TextView)this.activity.findViewById(R.id.tv_no_data);
              Intrinsics.checkNotNullExpressionValue(noDataView, "tv_no_data");
              noDataView.setVisibility(0);
           }
        } else if (result instanceof Result.Error) {
           Logger.log(ShareActivity.getLogTag(this.activity), "Result.Error");
           Logger.log(ShareActivity.getLogTag(this.activity), result.toString());
           ShareActivity.setInviteLoading(this.activity, false);
           ShareActivity.updateLoadingState(this.activity);
           RecyclerView inviteList = (RecyclerView)this.activity.findViewById(R.id.recycler_view_my_invite);
           Intrinsics.checkNotNullExpressionValue(inviteList, "recycler_view_my_invite");
           // An error shows the same empty state as an empty result, so the two look alike on
           // screen; the error details go only to the log.
           inviteList.setVisibility(8);
           TextView noDataView = (TextView)this.activity.findViewById(R.id.tv_no_data);
           Intrinsics.checkNotNullExpressionValue(noDataView, "tv_no_data");
           noDataView.setVisibility(0);
        }
    }

    public InviteRecordObserver(ShareActivity activity) {
        this.activity = activity;
    }
}
