/*
 * Retrofit endpoint that posts one already-built request body, one audio chunk per call, to the
 * upload path and emits the parsed UpLoadFileResponse.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.createorder;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UploadApiService {
    @POST("/lc/audio/upload")
    @NotNull
    Observable<UpLoadFileResponse> uploadAudioFile(
            @Body @NotNull RequestBody request
    );
}
