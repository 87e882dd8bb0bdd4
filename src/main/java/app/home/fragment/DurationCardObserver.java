/*
 * Shows the remaining unused time of the user's duration card on the profile page. A success
 * formats the unused-time value and writes it into the remaining-time text view. Error and
 * subscribe results are only logged, and a null or other result does nothing.
 */
package app.home.fragment;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.support.TimeFormatter;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardCanUse;
import common.util.Logger;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;
import com.velvalia.aicloud_speech_transcriber.R;

public final class DurationCardObserver implements Observer<Result<DurationCardCanUse>> {
    public final MineFragment host;

    public DurationCardObserver(MineFragment viewModel) {
        host = viewModel;
    }

    @Override
    public void onChanged(@Nullable Result<DurationCardCanUse> result) {
        if (result instanceof Result.Success) {
            String tag = MineFragment.getTag(host);
            Logger.log(tag, "Success--" + result.toString());
            // The view comes from the host's cached-view lookup; a missing view fails the not-null
            // check below rather than inside setText.
            TextView tvRemainTime = (TextView) host._$_findCachedViewById(R.id.tv_remain_time);
            Intrinsics.checkExpressionValueIsNotNull(tvRemainTime, "tv_remain_time");
            TimeFormatter instance = TimeFormatter.INSTANCE;
            // The chain of data, data and type time assumes every level is present; TimeFormatter
            // decides the shown text.
            tvRemainTime.setText(instance.formatDuration(((DurationCardCanUse) ((Result.Success) result).getData()).getData().getTypeTime().getUnUsedTime()));
            return;
        }
        if (result instanceof Result.Error) {
            String tag2 = MineFragment.getTag(host);
            Logger.log(tag2, "Error--" + result.toString());
        } else if (result instanceof Result.Subscribe) {
            String tag3 = MineFragment.getTag(host);
            Logger.log(tag3, "Subscribe");
        }
    }
}
