/*
 * Observes the request for real-time duration card info and drives the activity's loading state
 * from it. Subscribe shows the loader, Success hides it and shows the returned data, and Error
 * only hides it. Each state is logged under the activity's log tag first. A null result or any
 * other Result type matches no branch and changes nothing.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;
import common.util.Logger;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardRealTimeInfo;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyDurationCardActivity;
import org.jetbrains.annotations.Nullable;

public final class DurationCardObserver3 implements Observer<Result<DurationCardRealTimeInfo>> {
    public final BuyDurationCardActivity activity;

    public DurationCardObserver3(BuyDurationCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Result<DurationCardRealTimeInfo> result) {
        // 获取实时卡数据
        if (result instanceof Result.Success) {
            // 请求成功
            Logger.log(new Object[]{BuyDurationCardActivity.getLogTag(this.activity),
                    result.toString()});
            // hideLoading runs before showRealTimeInfo on every success.
            BuyDurationCardActivity.hideLoading(this.activity);
            // The result is unwrapped twice: the Success payload is a DurationCardRealTimeInfo,
            // and its own getData is what gets displayed.
            BuyDurationCardActivity.showRealTimeInfo(this.activity,
                    ((DurationCardRealTimeInfo) ((Result.Success) result).getData()).getData());
        } else if (result instanceof Result.Error) {
            // 请求失败
            Logger.log(new Object[]{BuyDurationCardActivity.getLogTag(this.activity),
                    result.toString()});
            // This observer clears nothing on error; whatever real-time info was shown before
            // remains.
            BuyDurationCardActivity.hideLoading(this.activity);
        } else if (result instanceof Result.Subscribe) {
            // 请求中
            Logger.log(new Object[]{BuyDurationCardActivity.getLogTag(this.activity),
                    "Result.Subscribe"});
            // Each new request emits Subscribe again, so the loader reappears on every refresh.
            BuyDurationCardActivity.showLoading(this.activity);
        }
    }
}
