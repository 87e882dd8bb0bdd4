/*
 * Shows the user's remaining transcription time on CreateOrderActivity once the duration-card
 * query returns. Loading is shown on subscribe and hidden on success or error. Only success
 * changes the screen, writing the unused time, formatted by TimeFormatter, into the remaining-time
 * label.
 */
package app.ui.callback;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardCanUse;
import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;

import org.jetbrains.annotations.NotNull;

import com.velvalia.aicloud_speech_transcriber.R;
import app.support.TimeFormatter;

public final class CreateOrderDurationObserver implements Observer<Result<? extends DurationCardCanUse>> {

    public final CreateOrderActivity activity;

    public CreateOrderDurationObserver(CreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@NotNull Result<? extends DurationCardCanUse> t) {
        if(t instanceof Result.Success) {
            CreateOrderActivity.invokeHideLoading(activity);
            Result.Success<? extends DurationCardCanUse> data = (Result.Success<? extends DurationCardCanUse>) t;
            TextView tvTransTimesRemainValue = activity.findViewById(R.id.tv_trans_times_remain_value);
            // The unused time comes from the nested response (outer result, its data, then the
            // type-time entry) and is turned into display text by TimeFormatter.formatDuration.
            String durationFormat = TimeFormatter.INSTANCE.formatDuration(data.getData().getData().getTypeTime().getUnUsedTime());
            tvTransTimesRemainValue.setText(durationFormat);
        }else if (t instanceof Result.Error) {
            // On error the label keeps whatever text it had before.
            CreateOrderActivity.invokeHideLoading(activity);
        }else if (t instanceof Result.Subscribe) {
            CreateOrderActivity.invokeShowLoading(activity);
        }
    }

}
