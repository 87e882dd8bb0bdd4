/*
 * Builds payment and duration-card requests: each method null-checks its arguments, gets the
 * ApiService from the shared RetrofitClient and returns that service's Observable unchanged.
 * Subscribing and threading are left to the caller. The class holds no state, so its methods may
 * be called in any order.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.pay;

import com.velvalia.aicloud_speech_transcriber.model.ApiService;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardCanUse;

import app.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 网络请求数据源
 */
public final class PaymentHttpDataSource {
    /**
     * 确认订单
     * @param paymentRequest 支付请求实体类
     */
    @NotNull
    public final Observable<PaymentResponse> confirmPayment(@NotNull PaymentRequest paymentRequest) {
        // Throws at once if paymentRequest is null, before any service is created.
        Intrinsics.checkParameterIsNotNull(paymentRequest, "paymentRequest");
        return RetrofitClient.getInstance().create(ApiService.class).confirmPayment(paymentRequest);
    }

    /**
     * 获取可以使用的时长卡
     */
    @NotNull
    public final Observable<DurationCardCanUse> getDurationCardCanUse() {
        return RetrofitClient.getInstance().create(ApiService.class).getDurationCardCanUse();
    }

    /**
     * 获取时长支付信息
     */
    @NotNull
    public final Observable<DurationPayInfo> getDurationPayInfo(@NotNull String taskId) {
        // A null taskId fails here, so no request is built for a missing task.
        Intrinsics.checkParameterIsNotNull(taskId, "taskId");
        return RetrofitClient.getInstance().create(ApiService.class).getDurationPayInfo(taskId);
    }

    /**
     * Looks up the outcome of an order by its id; orderId is passed to the service as it is.
     */
    @NotNull
    public final Observable<PaymentResult> getPaymentResult(@NotNull String orderId) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        return RetrofitClient.getInstance().create(ApiService.class).getPaymentResult(orderId);
    }

    @NotNull
    public final Observable<PricePayInfo> getPricePayInfo(@NotNull String taskId, @NotNull List<String> recommendedList) {
        Intrinsics.checkParameterIsNotNull(taskId, "taskId");
        Intrinsics.checkParameterIsNotNull(recommendedList, "recommendedList");
        // Unlike the other calls, both inputs are packed into one PricePayInfoRequest, so taskId
        // and the recommended list travel together as a single request object.
        return RetrofitClient.getInstance().create(ApiService.class).getPricePayInfo(new PricePayInfoRequest(taskId, recommendedList));
    }


}
