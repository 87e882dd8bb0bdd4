package com.velvalia.aicloud_speech_transcriber.model.durationcard;

import com.velvalia.aicloud_speech_transcriber.model.data.pay.DurationPayRequest;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponse;

import io.reactivex.Observable;

/**
 * Every call is forwarded to the HTTP source unchanged. There is no caching or local store, so
 * each subscription makes a new request.
 */
public final class DurationCardRepository {
    public final DurationCardHttpDataSource httpDataSource;

    public DurationCardRepository(DurationCardHttpDataSource httpDataSource) {
        this.httpDataSource = httpDataSource;
    }

    public final Observable<DurationCardHased> getCurrentDurationCardList() {
        return httpDataSource.getCurrentDurationCardList();
    }

    public final Observable<DurationCardCanUse> getDurationCardCanUse() {
        return httpDataSource.getDurationCardCanUse();
    }

    public final Observable<DurationCardIntroduction> getDurationCardIntroduction(int docType) {
        return httpDataSource.getDurationCardIntroduction(docType);
    }

    public final Observable<DurationCard> getDurationCardList() {
        return httpDataSource.getDurationCardList();
    }

    public final Observable<DurationCardBuyHistory> getDurationCardBuyHistory(int page, int size) {
        return httpDataSource.getDurationCardBuyHistory(page, size);
    }

    /**
     * The pay request is passed through as given. The PaymentResponse has to be checked by the
     * caller.
     */
    public final Observable<PaymentResponse> getDurationPayInfo(DurationPayRequest payRequest) {
        return httpDataSource.getDurationPayInfo(payRequest);
    }

    public final Observable<DurationCardRealTimeInfo> getDurationCardRealTimeInfo(String timeLicenseUid) {
        return httpDataSource.getDurationCardRealTimeInfo(timeLicenseUid);
    }
}
