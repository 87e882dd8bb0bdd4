package com.velvalia.aicloud_speech_transcriber.model.ailaboratory;

import com.velvalia.aicloud_speech_transcriber.model.ApiService;
import app.net.RetrofitClient;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Each call creates a fresh service from the shared Retrofit client and returns its Observable.
 */
public final class AiLaboratoryHttpDataSource {
    @NotNull
    public final Observable<AiLaboratoryFeatureBean> getAiLabFeature() {
        return RetrofitClient.getInstance().create(ApiService.class).getAiLabFeature();
    }
}
