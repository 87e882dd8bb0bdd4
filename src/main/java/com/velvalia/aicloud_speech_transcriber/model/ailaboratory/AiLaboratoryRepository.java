package com.velvalia.aicloud_speech_transcriber.model.ailaboratory;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Passes requests straight to the HTTP source and adds nothing itself.
 */
public final class AiLaboratoryRepository {
    @NotNull
    public final AiLaboratoryHttpDataSource httpDataSource;

    @NotNull
    public final Observable<AiLaboratoryFeatureBean> getAiLabFeature() {
        return this.httpDataSource.getAiLabFeature();
    }

    /**
     * The data source is supplied by the caller rather than created here, so another source can be
     * passed in.
     */
    public AiLaboratoryRepository(@NotNull AiLaboratoryHttpDataSource httpDataSource) {
        this.httpDataSource = httpDataSource;
    }

    @NotNull
    public final AiLaboratoryHttpDataSource getHttpDataSource() {
        return httpDataSource;
    }
}
