/*
 * Drives the duration-card screen from a Result stream. Subscribe shows the loading indicator,
 * while Success and Error both hide it and then choose between the card list and the empty view. A
 * success with a non-empty list shows the list and installs a DurationCardAdapter built from the
 * whole payload. A null or empty list, or an error, hides the list and shows the empty view. A
 * null result matches no branch and changes nothing.
 */
package app.ui.callback;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import common.util.Logger;
import app.sylerio.adapter.DurationCardAdapter;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardHased;
import com.velvalia.aicloud_speech_transcriber.view.activity.MyDurationCardActivity;
import org.jetbrains.annotations.Nullable;
import com.velvalia.aicloud_speech_transcriber.R;

public final class DurationCardObserver implements Observer<Result<DurationCardHased>> {
    public final MyDurationCardActivity activity;

    @Override
    public void onChanged(@Nullable Result<DurationCardHased> result) {
        if (result instanceof Result.Success) {
            Logger.log(new Object[]{MyDurationCardActivity.getTag(this.activity), String.valueOf(result)});
            MyDurationCardActivity.hideLoading(this.activity);
            Result.Success<DurationCardHased> success = (Result.Success<DurationCardHased>)result;
            // The null check must run before isEmpty, or a missing list would throw. Visibility 0
            // is View.VISIBLE and 8 is View.GONE, and a new adapter replaces the previous one on
            // every success.
            if (success.getData().getData().getList() != null && !success.getData().getData().getList().isEmpty()) {
                RecyclerView recyclerView = (RecyclerView)this.activity.findViewById(R.id.recycler_view_my_duration_card);
                recyclerView.setVisibility(0);
                ConstraintLayout emptyView = (ConstraintLayout)this.activity.findViewById(R.id.cl_empty_view_container);
                emptyView.setVisibility(8);
                ((RecyclerView)this.activity.findViewById(R.id.recycler_view_my_duration_card)).setAdapter(new DurationCardAdapter(this.activity.getMContext(), success.getData()));
            } else {
                // An empty list is handled like an error, so the user sees the empty view rather
                // than a blank list.
                RecyclerView recyclerView = (RecyclerView)this.activity.findViewById(R.id.recycler_view_my_duration_card);
                recyclerView.setVisibility(8);
                ConstraintLayout emptyView = (ConstraintLayout)this.activity.findViewById(R.id.cl_empty_view_container);
                emptyView.setVisibility(0);
            }
        }
        else if (result instanceof Result.Error) {
            Logger.log(new Object[]{MyDurationCardActivity.getTag(this.activity), String.valueOf(result)});
            MyDurationCardActivity.hideLoading(this.activity);
            RecyclerView recyclerView = (RecyclerView)this.activity.findViewById(R.id.recycler_view_my_duration_card);
            recyclerView.setVisibility(8);
            ConstraintLayout emptyView = (ConstraintLayout)this.activity.findViewById(R.id.cl_empty_view_container);
            emptyView.setVisibility(0);
        }
        else if (result instanceof Result.Subscribe) {
            Logger.log(new Object[]{MyDurationCardActivity.getTag(this.activity), "Result.Subscribe"});
            MyDurationCardActivity.showLoading(this.activity);
        }
    }

    public DurationCardObserver(MyDurationCardActivity activity) {
        this.activity = activity;
    }
}
