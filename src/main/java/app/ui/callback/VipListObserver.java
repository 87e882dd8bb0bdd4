/*
 * Drives the VIP plan list in VipUpgradeActivity from the request's Result. Subscribe sets the
 * loading flag and refreshes the loading view. Error and Success clear the flag the same way. On
 * Success it also builds a VipListAdapter from the VipBean and attaches a VipFocusListener holding
 * this observer and the same result. The adapter is then set on the VIP recycler view.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.sylerio.adapter.VipListAdapter;
import common.util.Logger;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.VipUpgradeActivity;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;
import com.velvalia.aicloud_speech_transcriber.R;

public final class VipListObserver implements Observer<Result<VipBean>> {
    public final VipUpgradeActivity activity;

    public VipListObserver(VipUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Result<VipBean> result) {
        if (result instanceof Result.Success) {
            Logger.log(new Object[]{VipUpgradeActivity.getLogTag(this.activity), result.toString()});
            VipUpgradeActivity.setLoading(this.activity, false);
            VipUpgradeActivity.updateLoadingView(this.activity);
            VipListAdapter adapter = new VipListAdapter(this.activity.getActivityContext(), (VipBean) ((Result.Success) result).getData());
            // The listener keeps this observer to reach the activity and keeps the result so
            // focused positions map into the same list the adapter shows.
            adapter.setOnItemFocusedListener(new VipFocusListener(this, result));

            // Each Success builds and sets a new adapter, replacing any earlier one on the view.
            RecyclerView view = (RecyclerView) this.activity.findViewById(R.id.recycler_view_vip_list);
            // Throws if the layout has no view with that id.
            Intrinsics.checkExpressionValueIsNotNull((Object) view, "recycler_view_vip_list");
            view.setAdapter(adapter);
        } else if (result instanceof Result.Error) {
            // Errors leave any adapter already set in place.
            Logger.log(new Object[]{VipUpgradeActivity.getLogTag(this.activity), result.toString()});
            VipUpgradeActivity.setLoading(this.activity, false);
            VipUpgradeActivity.updateLoadingView(this.activity);
        } else if (result instanceof Result.Subscribe) {
            Logger.log(new Object[]{VipUpgradeActivity.getLogTag(this.activity), "Result.Subscribe"});
            VipUpgradeActivity.setLoading(this.activity, true);
            VipUpgradeActivity.updateLoadingView(this.activity);
        }
    }
}
