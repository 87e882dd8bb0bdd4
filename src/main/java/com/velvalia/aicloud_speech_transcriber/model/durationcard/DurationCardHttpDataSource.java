package com.velvalia.aicloud_speech_transcriber.model.durationcard;

import com.velvalia.aicloud_speech_transcriber.model.ApiService;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.DurationPayRequest;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponse;

import app.net.RetrofitClient;
import io.reactivex.Observable;

/**
 * Each call builds ApiService again from the shared RetrofitClient instance. Every method returns
 * a Retrofit Observable, which sends nothing until it is subscribed.
 */
public final class DurationCardHttpDataSource {
    private ApiService api() {
        return RetrofitClient.getInstance().create(ApiService.class);
    }

    public final Observable<DurationCardHased> getCurrentDurationCardList() {
        return api().getCurrentDurationCardList();
    }

    public final Observable<DurationCardCanUse> getDurationCardCanUse() {
        return api().getDurationCardCanUse();
    }

    /**
     * docType picks which document comes back; DurationCardIntroduction is the 300 one.
     */
    public final Observable<DurationCardIntroduction> getDurationCardIntroduction(int docType) {
        return api().getDurationCardIntroduction(docType);
    }

    public final Observable<DurationCard> getDurationCardList() {
        return api().getDurationCardList();
    }

    /**
     * page and size are passed to the API unchanged and are not checked for range.
     */
    public final Observable<DurationCardBuyHistory> getDurationCardBuyHistory(int page, int size) {
        return api().getDurationCardBuyHistory(page, size);
    }

    public final Observable<PaymentResponse> getDurationPayInfo(DurationPayRequest payRequest) {
        return api().getDurationPayInfo(payRequest);
    }

    public final Observable<DurationCardRealTimeInfo> getDurationCardRealTimeInfo(String timeLicenseUid) {
        return api().getDurationCardRealTimeInfo(timeLicenseUid);
    }
}
