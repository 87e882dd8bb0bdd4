/*
 * Turns each introduction result into screen state on the duration card purchase activity. Success
 * and error both log the result, hide loading, set the introduction and show the content; error
 * sets the introduction to null. A subscribe result is only logged, and null or other results do
 * nothing.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardIntroduction;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyDurationCardActivity;

import androidx.lifecycle.Observer;
import common.util.Logger;
import org.jetbrains.annotations.Nullable;

public final class DurationCardIntroObserver implements Observer<Result<DurationCardIntroduction>> {

    public final BuyDurationCardActivity activity;

    public DurationCardIntroObserver(final BuyDurationCardActivity activity) {
        this.activity = activity;
    }

    public void onChanged(@Nullable Result<DurationCardIntroduction> t) {
        if (t instanceof Result.Success) {
            Logger.log(BuyDurationCardActivity.getActivityTag(activity), t.toString());
            BuyDurationCardActivity.hideLoading(activity);
            BuyDurationCardActivity.setIntroduction(activity,
                    (DurationCardIntroduction) ((Result.Success) t).getData());
            BuyDurationCardActivity.showContent(activity);
            return;
        } else if (t instanceof Result.Error) {
            Logger.log(BuyDurationCardActivity.getActivityTag(activity), t.toString());
            BuyDurationCardActivity.hideLoading(activity);
            // Passing null lets the content show even when loading the introduction failed.
            BuyDurationCardActivity.setIntroduction(activity, (DurationCardIntroduction) null);
            BuyDurationCardActivity.showContent(activity);
            return;
        } else if (t instanceof Result.Subscribe) {
            // Unlike the card and payment observers of this activity, subscribe does not show
            // loading here.
            Logger.log(BuyDurationCardActivity.getActivityTag(activity), "Result.Subscribe");
        }
    }
}
