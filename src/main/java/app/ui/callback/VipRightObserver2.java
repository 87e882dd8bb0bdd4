/*
 * Fills the VIP rights list of VipUpgradeActivity from the rights request's Result. It mirrors
 * VipIntroductionObserver but uses the vip-right loading flag: Subscribe sets it, Success and
 * Error clear it, and every branch then calls updateLoadingState. On Success, a new
 * VipRightAdapter built from the whole VipRight data is set on the RecyclerView.
 */
package app.ui.callback;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipRight;
import com.velvalia.aicloud_speech_transcriber.view.activity.VipUpgradeActivity;

import app.sylerio.adapter.VipRightAdapter;
import androidx.lifecycle.Observer;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import common.util.Logger;
import com.velvalia.aicloud_speech_transcriber.R;

public final class VipRightObserver2 implements Observer {
    public final VipUpgradeActivity activity;

    public void onChanged(@Nullable Result<VipRight> result) {
        if (result instanceof Result.Success) {
            Logger.debug(new Object[]{VipUpgradeActivity.getTag(activity), result.toString()});
            // The loading state is updated before the adapter is attached.
            VipUpgradeActivity.setVipRightLoading(activity,false);
            VipUpgradeActivity.updateLoadingState(activity);
            RecyclerView rightList = (RecyclerView) activity.findViewById(R.id.recycler_view_vip_right);
            Intrinsics.checkNotNullExpressionValue(rightList, "recycler_view_vip_right");
            // Each Success creates a new adapter, replacing any earlier one instead of updating
            // it.
            rightList.setAdapter(new VipRightAdapter(activity.getActivityContext(), (VipRight) ((Result.Success) result).getData()));
        } else if (result instanceof Result.Error) {
            Logger.debug(new Object[]{VipUpgradeActivity.getTag(activity), result.toString()});
            VipUpgradeActivity.setVipRightLoading(activity,false);
            // On Error the list keeps whatever adapter it already had.
            VipUpgradeActivity.updateLoadingState(activity);
        } else if (result instanceof Result.Subscribe) {
            Logger.debug(new Object[]{VipUpgradeActivity.getTag(activity), "Result.Subscribe"});
            VipUpgradeActivity.setVipRightLoading(activity,true);
            VipUpgradeActivity.updateLoadingState(activity);
        }

    }

    @Override
    public void onChanged(Object o) {
        // This is the untyped Observer entry point; a value that is not a Result throws
        // ClassCastException.
        onChanged((Result) o);
    }

    public VipRightObserver2(VipUpgradeActivity activity) {
        this.activity = activity;
    }
}
