/*
 * First stores the loaded recording on the playback view model. If the WAV file derived from the
 * recording's timestamp exists, it is played directly. Otherwise the recording's PCM file is
 * converted to that WAV path through a PcmProgressListener, which starts playback when the
 * conversion reports its final progress. If the PCM file is missing too, true is posted to the
 * no-file LiveData instead.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecordDataSource;
import com.velvalia.hcicloud_recorder.utils.PcmToWavUtil;
import org.jetbrains.annotations.Nullable;

import java.io.File;

/**
 * 加载本地录音记录的回调：WAV 文件存在时直接播放，否则先将 PCM 文件转换为 WAV
 */
public final class AsrRecordLoadCallback implements AsrRecordDataSource.GetTaskCallback {
    public final PlaybackViewModel playbackViewModel;

    @Override
    public void onTasksLoaded(@Nullable AsrRecord record) {
        // A null record returns with no state change and nothing posted.
        if (record == null) {
            return;
        }
        // The record is stored before any conversion starts because PcmProgressListener reads and
        // updates this same record on every progress update.
        this.playbackViewModel.setAsrRecord(record);
        String wavPath = playbackViewModel.getWavFilePath(record.getDateTimestamp());
        if (new File(wavPath).exists()) {
            this.playbackViewModel.startPlayback(wavPath);
        } else {
            File pcmFile = new File(record.getFilePath());
            if (!pcmFile.exists()) {
                this.playbackViewModel.getNoFileData().postValue(true);
                return;
            }else{
                new PcmToWavUtil().getPlayPCMData(
                        pcmFile.getAbsolutePath(),
                        wavPath,
                        new PcmProgressListener<>(this, wavPath)
                );
                // The converting flag is set right after the conversion is started, and only on
                // this branch.
                PlaybackViewModel.setConverting(this.playbackViewModel);
            }
        }
    }

    public AsrRecordLoadCallback(PlaybackViewModel playbackViewModel) {
        super();
        this.playbackViewModel = playbackViewModel;
    }
}
