/*
 * Forwards each timer tick's value to the owner's playback position through
 * AsrRecordsViewModel.setPlaybackPosition.
 */
package app.viewmodel;

import app.core.RecorderTimer.RecorderTimerListener;

public final class PlayerPositionListener implements RecorderTimerListener {
    public final AsrRecordsViewModel owner;

    @Override
    public void onTick(long j) {
        AsrRecordsViewModel.setPlaybackPosition(owner, j);
    }

    public PlayerPositionListener(AsrRecordsViewModel asrRecordsViewModel) {
        this.owner = asrRecordsViewModel;
    }
}
