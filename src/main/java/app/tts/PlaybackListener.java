/*
 * Callbacks fired to every registered listener when playback starts, finishes or fails.
 */
package app.tts;

import com.velvalia.hcicloudsdk.player.PlayerEvent;

public interface PlaybackListener {
    void onStartPlay();
    void onPlayFinish();
    void onPlayError(PlayerEvent event);

}
