/*
 * Receives progress from a PCM-to-WAV conversion started by AsrRecordLoadCallback. Each update
 * copies the volume data and duration into the view model's current record and posts the progress.
 * The final update saves the record locally and plays the WAV file.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecordLocalDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.VolumeList;
import com.velvalia.hcicloud_recorder.utils.PcmInfo;

import java.util.ArrayList;

/***
 * PCM 转 WAV 的进度回调：更新音量数据和时长，转换完成后更新本地记录并开始播放
 * */
public final class PcmProgressListener<T> implements app.common.util.ResultConsumer<PcmInfo> {
    public final AsrRecordLoadCallback callback;
    /**
     * WAV output path chosen by AsrRecordLoadCallback; it is played once conversion is final.
     */
    public final String filePath;

    @Override
    public final void onResult(PcmInfo it) {
        AsrRecord record = this.callback.playbackViewModel.getAsrRecord();
        ArrayList<Integer> volumeData = it.getVolumeData();
        // Each update replaces the volume list with the latest data rather than appending to it.
        record.setVolumeList(new VolumeList(volumeData));
        this.callback.playbackViewModel.getAsrRecord().setDuration(it.getDuration());
        this.callback.playbackViewModel.getPcmProgressData().postValue(it);
        // Saving and playback happen only on the final update, so playback starts on a complete
        // file with the final duration stored.
        if (it.isFinal()) {
            AsrRecordLocalDataSource.Companion.getInstance().update(this.callback.playbackViewModel.getAsrRecord());
            this.callback.playbackViewModel.startPlayback(this.filePath);
        }

    }

    public PcmProgressListener(AsrRecordLoadCallback callback, String filePath) {
        this.callback = callback;
        this.filePath = filePath;
    }
}
