/*
 * Creates PlaybackViewModel for ViewModelProvider with two repositories: an AudioRecordRepository
 * over a new HTTP source and the shared local source instance, and an OutRecordRepository over a
 * new OutRecordHttpDataSource.
 */
package app.home.viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecordHttpDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecordLocalDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AudioRecordRepository;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordHttpDataSource;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordRepository;

import app.viewmodel.PlaybackViewModel;

import org.jetbrains.annotations.NotNull;

public final class RecordViewModelFactory implements ViewModelProvider.Factory {
    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // PlaybackViewModel is the only class this factory builds; a request for any class not
        // assignable from it reaches the exception.
        if (modelClass.isAssignableFrom(PlaybackViewModel.class)) {
            return (T) new PlaybackViewModel(new AudioRecordRepository(new AsrRecordHttpDataSource(), AsrRecordLocalDataSource.Companion.getInstance()), new OutRecordRepository(new OutRecordHttpDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
