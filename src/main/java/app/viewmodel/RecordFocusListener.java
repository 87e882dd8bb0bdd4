/*
 * Pauses the owning PlaybackViewModel's recording when voice focus is lost.
 */
package app.viewmodel;

import com.velvalia.hcicloud_recorder.record.VoiceFocusManager;

public final class RecordFocusListener implements VoiceFocusManager.OnFocusLossListener {
    public final PlaybackViewModel viewModel;

    @Override
    public final void OnFocusLoss(int i) {
        // Only the value -1 pauses; every other value passed in is ignored.
        if (i == -1) {
            this.viewModel.pauseRecording();
        }
    }

    public RecordFocusListener(PlaybackViewModel playbackViewModel) {
        this.viewModel = playbackViewModel;
    }
}
