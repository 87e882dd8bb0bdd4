package com.velvalia.aicloud_speech_transcriber.model.data.asrrecord;

import com.velvalia.aicloud_speech_transcriber.model.audio.AudioSrvConfigResponse;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

/**
 * Records of live recognition: the local greenDAO store and the app server (language list).
 */
public final class AudioRecordRepository {
    /**
     * Only getAudioSrvConfig goes to the server. Listing, update and delete touch the local store
     * alone.
     */
    public final AsrRecordHttpDataSource httpDataSource;
    public final AsrRecordLocalDataSource localDataSource;

    public AudioRecordRepository(@NotNull AsrRecordHttpDataSource httpDataSource, @NotNull AsrRecordLocalDataSource localDataSource) {
        this.httpDataSource = httpDataSource;
        this.localDataSource = localDataSource;
    }

    @NotNull
    public Observable<AudioSrvConfigResponse> getAudioSrvConfig() {
        return httpDataSource.getAudioSrvConfig();
    }

    /**
     * The results arrive through the callback, not a return value. Which thread the callback runs
     * on depends on the local data source.
     */
    public void getListById(@NotNull String userId, @NotNull AsrRecordDataSource.LoadTasksCallback callback) {
        localDataSource.getListById(userId, callback);
    }

    public void update(@NotNull AsrRecord record) {
        localDataSource.update(record);
    }

    public void delete(@NotNull AsrRecord record) {
        localDataSource.delete(record);
    }
}
