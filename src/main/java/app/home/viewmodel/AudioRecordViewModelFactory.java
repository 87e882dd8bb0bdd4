/*
 * Builds AsrRecordsViewModel instances for ViewModelProvider, giving each one a new
 * AudioRecordRepository that pairs a fresh HTTP data source with the shared local data source
 * instance.
 */
package app.home.viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecordHttpDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecordLocalDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AudioRecordRepository;

import app.viewmodel.AsrRecordsViewModel;

import org.jetbrains.annotations.NotNull;

public final class AudioRecordViewModelFactory implements ViewModelProvider.Factory{
    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // isAssignableFrom lets AsrRecordsViewModel or any of its supertypes through; any other
        // requested class falls to the exception below.
        if (modelClass.isAssignableFrom(AsrRecordsViewModel.class)) {
            return (T) new AsrRecordsViewModel(new AudioRecordRepository(new AsrRecordHttpDataSource(), AsrRecordLocalDataSource.Companion.getInstance()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
