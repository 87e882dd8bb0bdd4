/*
 * On each timer run, reads the IjkMediaPlayer's current position, gives it to the view model and
 * posts it to the position LiveData. When an end position above zero is set, passing it stops and
 * pauses playback.
 */
package app.viewmodel;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import androidx.lifecycle.MutableLiveData;

import java.util.TimerTask;

/**
 * 播放的线程任务
 */
public final class PlaybackTimerTask extends TimerTask {

    public final PlaybackViewModel viewModel;

    public PlaybackTimerTask(PlaybackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        IjkMediaPlayer player = viewModel.getPlayer();
        long currentPosition = player.getCurrentPosition();

        viewModel.updatePosition(currentPosition);

        // 设置了结束位置时, 超过结束位置就停止播放, 并把当前位置发到 LiveData
        if (viewModel.getEndPosition() > 0) {
            // 超过结束位置后立刻停止
            if (currentPosition > viewModel.getEndPosition()) {
                // The check is strictly greater, so a position equal to the end does not stop.
                // stop() is called before pause().
                viewModel.stop();
                viewModel.pause();
            }

            MutableLiveData<Long> positionLiveData = viewModel.getPositionLiveData();
            // The position is still posted after stopping, so observers receive the last sampled
            // value.
            positionLiveData.postValue(currentPosition);
        } else {
            MutableLiveData<Long> positionLiveData = viewModel.getPositionLiveData();
            positionLiveData.postValue(currentPosition);
        }
    }
}
