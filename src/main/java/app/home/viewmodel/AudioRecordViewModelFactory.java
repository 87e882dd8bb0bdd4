package app.home.viewmodel;

import c.v.Ba;
import c.v.ya;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecordHttpDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecordLocalDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AudioRecordRepository;

import app.viewmodel.AsrRecordsViewModel;

import p.e.a.d_2;

public final class AudioRecordViewModelFactory implements Ba.b_2{
    @d_2
    @Override
    public <T extends ya> T create(@d_2 Class<T> modelClass) {
        // Only AsrRecordsViewModel or its supertypes are accepted; the local source is a shared
        // instance while the HTTP source is new each time.
        if (modelClass.isAssignableFrom(AsrRecordsViewModel.class)) {
            return (T) new AsrRecordsViewModel(new AudioRecordRepository(new AsrRecordHttpDataSource(), AsrRecordLocalDataSource.Companion.getInstance()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
