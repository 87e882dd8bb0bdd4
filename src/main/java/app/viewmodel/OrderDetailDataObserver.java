/*
 * Reports a single order detail request on OrdersViewModel's shared detail result LiveData, not on
 * a per-order event. On subscribe it registers the Disposable through bindSubscription and posts
 * Subscribe. Each response posts Success and an error posts Error, while completion posts nothing.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.GetOrderDetailResBean;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observer;
import org.jetbrains.annotations.NotNull;

public final class OrderDetailDataObserver implements Observer<GetOrderDetailResBean> {
    public final OrdersViewModel viewModel;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        OrdersViewModel.bindSubscription(this.viewModel, disposable);
        viewModel.getDetailResult().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@NotNull GetOrderDetailResBean getOrderDetailResBean) {
        Intrinsics.checkNotNullParameter(getOrderDetailResBean, "t");
        // Only the data part of the response is wrapped; the rest of the GetOrderDetailResBean is
        // dropped.
        viewModel.getDetailResult().postValue(new Result.Success(getOrderDetailResBean.getData()));
    }

    @Override
    public void onError(@NotNull Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        (viewModel.getDetailResult()).postValue(new Result.Error(th));
    }

    public OrderDetailDataObserver(OrdersViewModel ordersViewModel) {
        this.viewModel = ordersViewModel;
    }
}
