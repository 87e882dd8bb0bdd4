/*
 * Drives the purchase activity's duration card and loading indicator from each card result.
 * Subscribe shows loading; success stores the card and error stores null, and both then hide
 * loading. Every recognised result is logged under the activity tag.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCard;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyDurationCardActivity;

import androidx.lifecycle.Observer;
import common.util.Logger;
import org.jetbrains.annotations.Nullable;

public final class DurationCardObserver2 implements Observer<Result<DurationCard>> {

    public final BuyDurationCardActivity activity;

    public DurationCardObserver2(final BuyDurationCardActivity activity) {
        this.activity = activity;
    }

    public void onChanged(@Nullable Result<DurationCard> t) {
        if (t instanceof Result.Success) {
            Logger.log(BuyDurationCardActivity.getActivityTag(activity), t.toString());
            // The card is stored before loading is hidden, so the activity already holds the new
            // card when the indicator goes away.
            activity.setDurationCard((DurationCard) ((Result.Success) t).getData());
            BuyDurationCardActivity.hideLoading(activity);
            return;
        } else if (t instanceof Result.Error) {
            Logger.log(BuyDurationCardActivity.getActivityTag(activity), t.toString());
            // Null clears any card left from an earlier success.
            activity.setDurationCard((DurationCard) null);
            BuyDurationCardActivity.hideLoading(activity);
            return;
        } else if (t instanceof Result.Subscribe) {
            Logger.log(BuyDurationCardActivity.getActivityTag(activity), "Result.Subscribe");
            BuyDurationCardActivity.showLoading(activity);
        }
    }
}
