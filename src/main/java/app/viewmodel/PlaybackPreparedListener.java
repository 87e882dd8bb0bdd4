/*
 * Marks the view model as prepared and posts true to preparedData once the ijk player is ready to
 * play.
 */
package app.viewmodel;

import common.util.Logger;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * ijk listener
 */
public final class PlaybackPreparedListener implements IMediaPlayer.OnPreparedListener {
    public final PlaybackViewModel playbackViewModel;

    @Override
    public final void onPrepared(IMediaPlayer mp) {
        Logger.b(new Object[]{"media_OnPrepared"});
        // The flag is set on the calling thread at once, while the LiveData update reaches
        // observers later on the main thread.
        this.playbackViewModel.setPrepared(true);
        this.playbackViewModel.getPreparedData().postValue(true);
    }

    public PlaybackPreparedListener(PlaybackViewModel playbackViewModel) {
        super();
        this.playbackViewModel = playbackViewModel;
    }
}
