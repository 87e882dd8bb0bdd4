/*
 * Turns each order operation into a call on an ApiService proxy built from the shared
 * RetrofitClient instance, and returns that call's Observable without subscribing to it. A new
 * proxy is created on every call, and arguments are forwarded unchanged.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.orders;

import app.net.RetrofitClient;

import com.velvalia.aicloud_speech_transcriber.model.ApiService;
import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds no state, so one instance can back any number of repositories.
 */
public final class OrdersDataSource {

    @NotNull
    public final Observable<GetOrdersResBean> getOrderList(int page, int size, @NotNull List<Integer> status) {


        // The status list is passed on as given; an empty list is forwarded as empty, not
        // replaced.
        return RetrofitClient.getInstance().create(ApiService.class).getOrderList(page, size, status);
    }

    @NotNull
    public final Observable<BasicResBean> deleteOrder(@Nullable String orderUid) {

        // orderUid may be null and is handed to the service as is; this method does not check it.
        return RetrofitClient.getInstance().create(ApiService.class).deleteOrder(orderUid);
    }

    @NotNull
    public final Observable<BasicResBean> cancelOrder(@NotNull String uid) {

        return RetrofitClient.getInstance().create(ApiService.class).cancelOrder(uid);
    }

    @NotNull
    public final Observable<NoDataResult> confirmEvaluation(@NotNull OrderEvaluationRequestBean orderEvaluationRequestBean) {
        return RetrofitClient.getInstance().create(ApiService.class).confirmEvaluation(orderEvaluationRequestBean);
    }

    @NotNull
    public final Observable<GetOrderDetailResBean> getOrderDetail(@NotNull String uid) {
        return RetrofitClient.getInstance().create(ApiService.class).getOrderDetail(uid);
    }

    @NotNull
    public final Observable<GetOrdersResBean> searchOrder(int page, int size, @NotNull String taskName) {
        return RetrofitClient.getInstance().create(ApiService.class).searchOrder(page,size,taskName);
    }
}
