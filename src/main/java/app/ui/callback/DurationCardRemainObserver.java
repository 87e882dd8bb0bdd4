/*
 * Shows the user's remaining duration card time on the purchase activity from each successful
 * result. Success reads the unused time and the expiring-soon time from the payload's nested
 * type-time data and formats both through TimeFormatter. It writes the first value directly and
 * the second inside the my_remain_time_expired string. Error and subscribe results are only
 * logged, and null changes nothing.
 */
package app.ui.callback;

import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardCanUse;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyDurationCardActivity;

import java.util.Arrays;

import app.support.TimeFormatter;
import androidx.lifecycle.Observer;
import common.util.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import org.jetbrains.annotations.Nullable;

public final class DurationCardRemainObserver implements Observer<Result<DurationCardCanUse>> {

    public final BuyDurationCardActivity activity;

    public DurationCardRemainObserver(final BuyDurationCardActivity activity) {
        this.activity = activity;
    }

    public void onChanged(@Nullable Result<DurationCardCanUse> t) {
        if (t instanceof Result.Success) {
            Logger.log(BuyDurationCardActivity.getActivityTag(activity), t.toString());
            TextView tv_my_remain_time = (TextView) activity.findViewById(
                    R.id.tv_my_remain_time);
            Intrinsics.checkNotNullExpressionValue(tv_my_remain_time, "tv_my_remain_time");
            // The payload is unwrapped three times before getUnUsedTime: from Result.Success to
            // the response, then to its data, then to the type-time object.
            tv_my_remain_time.setText(TimeFormatter.INSTANCE.formatDuration(((Result.Success<DurationCardCanUse>) t).getData().getData().getTypeTime().getUnUsedTime()));
            TextView tv_my_remain_time_expired = (TextView) activity.findViewById(
                    R.id.tv_my_remain_time_expired);
            Intrinsics.checkNotNullExpressionValue(tv_my_remain_time_expired,
                    "tv_my_remain_time_expired");
            final StringCompanionObject obj = StringCompanionObject.INSTANCE;
            // The resource string serves as a format pattern that receives exactly one argument,
            // the formatted expiring-soon duration.
            final String format = activity.getResources().getString(R.string.my_remain_time_expired);
            Intrinsics.checkNotNullExpressionValue(format, "resources.getString(R.st…g.my_remain_time_expired)");
            // Arrays.copyOf with length 1 returns a one-element argument array with the same
            // content as the array built inline.
            final String format2 = String.format(format, Arrays.copyOf(new Object[]{TimeFormatter.INSTANCE.formatDuration(((Result.Success<DurationCardCanUse>) t).getData().getData().getTypeTime().getExpireSoonTime())}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
            tv_my_remain_time_expired.setText(format2);
            return;
        } else if (t instanceof Result.Error) {
            // A failed lookup leaves whatever text the two views held before.
            Logger.log(BuyDurationCardActivity.getActivityTag(activity), t.toString());
        } else if (t instanceof Result.Subscribe) {
            Logger.log(BuyDurationCardActivity.getActivityTag(activity), "Result.Subscribe");
        }
    }
}
