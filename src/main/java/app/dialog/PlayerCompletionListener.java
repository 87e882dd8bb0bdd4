/*
 * On playback completion, logs the event and sets the owning AudioAuditionDialog's seek bar and
 * current-time label to the player's full duration, so the UI shows the end instead of the last
 * progress update. Both values come from getDuration, which MediaPlayer gives in milliseconds.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;

import org.jetbrains.annotations.Nullable;

import common.util.Logger;
import app.support.TimeFormatter;
import kotlin.jvm.internal.Intrinsics;

/**
 * 描    述：音乐播放完成监听
 */
public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final AudioAuditionDialog owner;

    public PlayerCompletionListener(AudioAuditionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(@Nullable MediaPlayer mp) {
        Logger.log(new Object[]{AudioAuditionDialog.getTag(owner), "onCompletion"});
        SeekBar seek_bar = (SeekBar) owner.findViewById(R.id.seek_bar);
        Intrinsics.checkNotNullExpressionValue(seek_bar, "seek_bar");
        seek_bar.setProgress(AudioAuditionDialog.getMediaPlayer(owner).getDuration());
        TextView tv_current_time = (TextView) owner.findViewById(R.id.tv_current_time);
        Intrinsics.checkNotNullExpressionValue(tv_current_time, "tv_current_time");
        // The int duration is widened to long for formatDuration.
        tv_current_time.setText(TimeFormatter.INSTANCE.formatDuration((long) AudioAuditionDialog.getMediaPlayer(owner).getDuration()));
    }
}
