/*
 * Thin layer over one OrdersDataSource supplied at construction: each order method forwards its
 * arguments unchanged to the method of the same name and returns that Observable, adding no
 * caching, retry or mapping.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.orders;

import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrdersRepository {

    /**
     * Final and set once in the constructor, so every call here goes to the same data source; it
     * is public too, so it can be read directly as well as through getDataSource.
     */
    @NotNull
    public final OrdersDataSource dataSource;

    @NotNull
    public final OrdersDataSource getDataSource() {

        return this.dataSource;
    }

    @NotNull
    public final Observable<GetOrdersResBean> getOrderList(int page, int size, @NotNull List<Integer> status) {

        return this.dataSource.getOrderList(page, size, status);
    }

    @NotNull
    public final Observable<BasicResBean> deleteOrder(@Nullable String orderUid) {
        // A null orderUid passes straight through to the data source.
        return this.dataSource.deleteOrder(orderUid);
    }

    @NotNull
    public final Observable<BasicResBean> cancelOrder(@NotNull String uid) {

        return this.dataSource.cancelOrder(uid);
    }

    @NotNull
    public final Observable<NoDataResult> confirmEvaluation(@NotNull OrderEvaluationRequestBean orderEvaluationRequestBean) {
        return this.dataSource.confirmEvaluation(orderEvaluationRequestBean);
    }

    @NotNull
    public final Observable<GetOrderDetailResBean> getOrderDetail(@NotNull String uid) {
        return this.dataSource.getOrderDetail(uid);
    }

    @NotNull
    public final Observable<GetOrdersResBean> searchOrder(int page, int size, @NotNull String taskName) {
        return this.dataSource.searchOrder(page, size, taskName);
    }

    public OrdersRepository(@NotNull OrdersDataSource dataSource) {

        super();
        this.dataSource = dataSource;
    }
}
