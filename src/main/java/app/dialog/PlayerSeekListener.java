/*
 * Passes drags on the owning AudioAuditionDialog's seek bar to its MediaPlayer; the progress value
 * goes straight to seekTo, which takes milliseconds, so the bar has to be scaled in milliseconds.
 */
package app.dialog;

import android.widget.SeekBar;

import org.jetbrains.annotations.Nullable;

/**
 * 描    述：音频播放进度监听
 */
public final class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final  AudioAuditionDialog owner;

    public PlayerSeekListener( AudioAuditionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made from code arrive with fromUser false and are skipped, so updating the bar
        // never causes a seek.
        if (fromUser) {
            if (!AudioAuditionDialog.getMediaPlayer(owner).isPlaying()) {
                //未播放时，跳到指定位置并刷新进度
                AudioAuditionDialog.getMediaPlayer(owner).seekTo(progress);
                // While paused, no playback moves the UI, so an explicit refresh shows the new
                // position.
                AudioAuditionDialog.refreshProgress(owner);
            } else {
                //播放的时候直接调到指定位置播放
                AudioAuditionDialog.getMediaPlayer(owner).seekTo(progress);
            }
        }

    }

    /**
     * The tracking callbacks do nothing; seeking already happens on every progress change during a
     * drag.
     */
    @Override
    public void onStartTrackingTouch(@Nullable SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(@Nullable SeekBar seekBar) {
    }

}
