/*
 * Wraps three ApiService calls for AsrRecord data: uploading record info, deleting a record by
 * audio id, and fetching the audio service config. Each method returns the Observable from
 * ApiService as it is, so the caller decides when to subscribe and on which threads.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.asrrecord;

import com.velvalia.aicloud_speech_transcriber.model.ApiService;
import com.velvalia.aicloud_speech_transcriber.model.audio.AudioSrvConfigResponse;
import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;

import app.net.RetrofitClient;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public final class AsrRecordHttpDataSource {

    @NotNull
    public Observable<NoDataResult> saveAsrRecordToServer(@NotNull UploadAsrRecordInfoRequestBean uploadAsrRecordInfoRequestBean) {

        // The service is created on each call and not kept in a field, so this class holds no
        // state between calls.
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        return apiService.upLoadAsrRecordInfo(uploadAsrRecordInfoRequestBean);
    }

    @NotNull
    public Observable<NoDataResult> deleteAsrRecordToServer(@NotNull String audioId) {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        return apiService.deleteAsrRecordToServer(audioId);
    }

    @NotNull
    public Observable<AudioSrvConfigResponse> getAudioSrvConfig() {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        return apiService.getAudioSrvConfig();
    }

}
