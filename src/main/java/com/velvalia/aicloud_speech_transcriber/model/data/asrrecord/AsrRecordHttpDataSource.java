package com.velvalia.aicloud_speech_transcriber.model.data.asrrecord;

import com.velvalia.aicloud_speech_transcriber.model.ApiService;
import com.velvalia.aicloud_speech_transcriber.model.audio.AudioSrvConfigResponse;
import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;

import f.j.a.a.HttpClient;

import j.a.Observable;

import p.e.a.NotNull;

/**
 * Each call builds a fresh ApiService from the shared HttpClient instance.
 */
public final class AsrRecordHttpDataSource {

    @NotNull
    public Observable<NoDataResult> saveAsrRecordToServer(@NotNull UploadAsrRecordInfoRequestBean uploadAsrRecordInfoRequestBean) {

        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        return apiService.upLoadAsrRecordInfo(uploadAsrRecordInfoRequestBean);
    }

    @NotNull
    public Observable<NoDataResult> deleteAsrRecordToServer(@NotNull String audioId) {
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        return apiService.deleteAsrRecordToServer(audioId);
    }

    @NotNull
    public Observable<AudioSrvConfigResponse> getAudioSrvConfig() {
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        return apiService.getAudioSrvConfig();
    }

}
