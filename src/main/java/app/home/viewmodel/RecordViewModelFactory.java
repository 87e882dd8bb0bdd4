package app.home.viewmodel;

import c.v.Ba;
import c.v.ya;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecordHttpDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecordLocalDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AudioRecordRepository;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordHttpDataSource;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordRepository;

import app.viewmodel.PlaybackViewModel;

import p.e.a.d_2;

public final class RecordViewModelFactory implements Ba.b_2 {
    @d_2
    @Override
    public <T extends ya> T create(@d_2 Class<T> modelClass) {
        // Only PlaybackViewModel or its supertypes are accepted; it gets both a record repository
        // with the shared local source and an outside-record repository.
        if (modelClass.isAssignableFrom(PlaybackViewModel.class)) {
            return (T) new PlaybackViewModel(new AudioRecordRepository(new AsrRecordHttpDataSource(), AsrRecordLocalDataSource.Companion.getInstance()), new OutRecordRepository(new OutRecordHttpDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
