/*
 * When the ijk player finishes playing, posts the COMPLETE state and the record's full duration.
 * It then stops the view model's timer and clears the playing flag.
 */
package app.viewmodel;

import java.util.Timer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * ijk listener
 */
public final class PlaybackCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final PlaybackViewModel playbackViewModel;

    @Override
    public final void onCompletion(IMediaPlayer it) {
        this.playbackViewModel.getPlaybackStateData().postValue(PlaybackViewModel.PlaybackState.COMPLETE);
        // Posting the record's full duration lets the UI show the end position after completion.
        this.playbackViewModel.getDurationData().postValue(this.playbackViewModel.getAsrRecord().getDuration());
        Timer timer = PlaybackViewModel.getTimer(this.playbackViewModel);
        // The timer may be null if none was started. cancel stops any of its remaining scheduled
        // tasks.
        if (timer != null) {
            timer.cancel();
        }
        PlaybackViewModel.setPlaying(this.playbackViewModel, false);
    }

    public PlaybackCompletionListener(PlaybackViewModel playbackViewModel) {
        super();
        this.playbackViewModel = playbackViewModel;
    }
}
