package com.velvalia.aicloud_speech_transcriber.model.exchangerights;

import io.reactivex.Observable;

/**
 * This forwards to ExchangeRightsHttpSource and adds no retry, caching or result check of its own.
 */
public final class ExchangeRightsRepository {
    public final ExchangeRightsHttpSource httpSource;

    public ExchangeRightsRepository(ExchangeRightsHttpSource httpSource) {
        this.httpSource = httpSource;
    }

    public final Observable<ExchangeRightsResult> exchangeRight(ExchangeRightRequest request) {
        return httpSource.exchangeRight(request);
    }
}
