package com.velvalia.aicloud_speech_transcriber.model.exchangerights;

import com.velvalia.aicloud_speech_transcriber.model.ApiService;

import app.net.RetrofitClient;
import io.reactivex.Observable;

public final class ExchangeRightsHttpSource {
    /**
     * ApiService is built on each call, and the exchange only runs once the Observable is
     * subscribed.
     */
    public final Observable<ExchangeRightsResult> exchangeRight(ExchangeRightRequest request) {
        return RetrofitClient.getInstance().create(ApiService.class).exchangeRight(request);
    }
}
