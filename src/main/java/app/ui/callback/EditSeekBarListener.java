/*
 * Links the playback SeekBar of EditRecordActivity to its audio player. Moving the thumb updates
 * the current-time label. A drag sets the activity's tracking-touch flag, and releasing the thumb
 * moves the player to the chosen position.
 */
package app.ui.callback;

import android.widget.SeekBar;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

import app.support.TimeFormatter;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MutableLiveData;
import com.velvalia.aicloud_speech_transcriber.R;

public final class EditSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditRecordActivity activity;

    @Override
    public void onProgressChanged(@Nullable SeekBar seekBar, int position, boolean fromUser) {
        TextView durationView = (TextView) activity.findViewById(R.id.tv_current_audio_duration);
        Intrinsics.checkNotNullExpressionValue(durationView, "tv_current_audio_duration");
        // The label follows every progress change, whether fromUser is true or not.
        durationView.setText(TimeFormatter.INSTANCE.formatDuration((long) position));
    }

    @Override
    public void onStartTrackingTouch(@Nullable SeekBar seekBar) {
        EditRecordActivity.setTrackingTouch(activity,true);
    }

    @Override
    public void onStopTrackingTouch(@Nullable SeekBar seekBar) {
        EditRecordActivity.setTrackingTouch(activity,false);
        MutableLiveData<Long> playPosition = EditRecordActivity.getAudioPlayer(activity).getPlayPosition();
        // A null SeekBar throws NullPointerException before any position is posted.
        if (seekBar == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // postValue delivers the position to observers asynchronously, while seekTo is called
        // directly with the same progress.
        playPosition.postValue((long) seekBar.getProgress());
        EditRecordActivity.getAudioPlayer(activity).seekTo((long) seekBar.getProgress());
    }

    public EditSeekBarListener(EditRecordActivity activity) {
        this.activity = activity;
    }
}
