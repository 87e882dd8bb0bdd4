/*
 * Single shared ijk error listener that only logs the error code.
 */
package app.viewmodel;

import common.util.Logger;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * ijk listener
 */
public final class PlaybackErrorListener implements IMediaPlayer.OnErrorListener {
    public static final PlaybackErrorListener instance = new PlaybackErrorListener();

    @Override
    public final boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        Logger.b(new Object[]{"TAG", "error=" + what});
        // Returning false reports the error to the player as not handled.
        return false;
    }

    public PlaybackErrorListener() {
        super();
    }
}
