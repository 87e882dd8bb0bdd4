/*
 * Observes the VIP rights request on the VIP screen. Subscribe shows the loading indicator and
 * Error hides it. Success hides it and binds a new VipRightAdapter, built from the returned
 * VipRight, to the rights list. Success and Error both log the whole result, and a null result is
 * ignored, leaving the indicator as it was.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.sylerio.adapter.VipRightAdapter;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipRight;
import com.velvalia.aicloud_speech_transcriber.view.activity.MyVipActivity;
import common.util.Logger;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;
import com.velvalia.aicloud_speech_transcriber.R;

public final class VipRightObserver implements Observer<Result<VipRight>> {
    public final MyVipActivity activity;

    public void onChanged(@Nullable Result<VipRight> result) {
        if (result instanceof Result.Success) {
            Logger.log(MyVipActivity.getLogTag(this.activity), result.toString());
            MyVipActivity.hideLoading(this.activity);
            RecyclerView rightList = (RecyclerView)this.activity.findViewById(R.id.recycler_view_vip_right);
            Intrinsics.checkNotNullExpressionValue(rightList, "recycler_view_vip_right");
            // The Success data is cast to VipRight without a check, and each success replaces any
            // earlier adapter.
            rightList.setAdapter(new VipRightAdapter(this.activity.getActivityContext(), (VipRight)((Result.Success)result).getData()));
        } else if (result instanceof Result.Error) {
            // On error the list keeps whatever adapter it had, so rights shown earlier stay
            // visible.
            Logger.log(MyVipActivity.getLogTag(this.activity), result.toString());
            MyVipActivity.hideLoading(this.activity);
        } else if (result instanceof Result.Subscribe) {
            Logger.log(MyVipActivity.getLogTag(this.activity), "Result.Subscribe");
            MyVipActivity.showLoading(this.activity);
        }

    }

    public VipRightObserver(MyVipActivity activity) {
        this.activity = activity;
    }
}
