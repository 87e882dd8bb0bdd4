/*
 * Gives callers one payment entry point that forwards every call, with the same arguments, to the
 * PaymentHttpDataSource supplied at construction and returns its Observable untouched. It adds no
 * caching or mapping. Its own work is rejecting null arguments before they reach the data source,
 * which checks them a second time.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.pay;

import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardCanUse;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PaymentRepository {
    /**
     * Set once in the constructor and never reassigned; it is public and also returned by
     * getHttpDataSource, so callers can reach the data source directly and skip this layer.
     */
    @NotNull
    public final PaymentHttpDataSource httpDataSource;

    @NotNull
    public final Observable<PaymentResponse> confirmPayment(@NotNull PaymentRequest paymentRequest) {
        Intrinsics.checkParameterIsNotNull(paymentRequest, "paymentRequest");
        return this.httpDataSource.confirmPayment(paymentRequest);
    }

    @NotNull
    public final Observable<DurationCardCanUse> getDurationCardCanUse() {
        return this.httpDataSource.getDurationCardCanUse();
    }

    @NotNull
    public final Observable<DurationPayInfo> getDurationPayInfo(@NotNull String taskId) {
        Intrinsics.checkParameterIsNotNull(taskId, "taskId");
        return this.httpDataSource.getDurationPayInfo(taskId);
    }

    @NotNull
    public final PaymentHttpDataSource getHttpDataSource() {
        return this.httpDataSource;
    }

    @NotNull
    public final Observable<PaymentResult> getPaymentResult(@NotNull String orderId) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        return this.httpDataSource.getPaymentResult(orderId);
    }

    @NotNull
    public final Observable<PricePayInfo> getPricePayInfo(@NotNull String taskId, @NotNull List<String> recommendedList) {
        Intrinsics.checkParameterIsNotNull(taskId, "taskId");
        Intrinsics.checkParameterIsNotNull(recommendedList, "recommendedList");
        return this.httpDataSource.getPricePayInfo(taskId, recommendedList);
    }

    public PaymentRepository(@NotNull PaymentHttpDataSource httpDataSource) {
        // A null data source fails here rather than on the first forwarded call.
        Intrinsics.checkParameterIsNotNull(httpDataSource, "httpDataSource");
        this.httpDataSource = httpDataSource;
    }


}
