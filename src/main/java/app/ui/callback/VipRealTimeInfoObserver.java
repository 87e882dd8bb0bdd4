/*
 * Shows VIP real-time info on the upgrade screen as results arrive. A subscribe result logs a
 * fixed label and shows loading. An error logs the result and hides loading. A success logs it,
 * hides loading and passes the inner data to showVipInfo. A null result matches no branch.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipRealTimeInfo;
import com.velvalia.aicloud_speech_transcriber.view.activity.VipUpgradeActivity;

import common.util.Logger;
import org.jetbrains.annotations.Nullable;

public final class VipRealTimeInfoObserver implements Observer<Result<VipRealTimeInfo>> {

    public final VipUpgradeActivity activity;

    public VipRealTimeInfoObserver (final VipUpgradeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChanged (@Nullable final Result<VipRealTimeInfo> it)
    {
        if (it instanceof Result.Success) {
            Logger.debug(VipUpgradeActivity.getLogTag(activity), it.toString());
            VipUpgradeActivity.dismissLoading(activity);
            // The data is unwrapped from Result.Success and then from the response, so showVipInfo
            // receives only the info itself.
            VipUpgradeActivity.showVipInfo(activity, ((Result.Success<VipRealTimeInfo>) it).getData().getData());
        }

        if (it instanceof Result.Error) {
            Logger.debug(VipUpgradeActivity.getLogTag(activity), it.toString());
            VipUpgradeActivity.dismissLoading(activity);
        }

        if (it instanceof Result.Subscribe) {
            Logger.debug(VipUpgradeActivity.getLogTag(activity), "Result.Subscribe");
            VipUpgradeActivity.showLoading(activity);
        }
    }

}
