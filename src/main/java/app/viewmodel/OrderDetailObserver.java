/*
 * Works like OrderDetailDataObserver but keyed by a captured order id. Subscribe, Success and
 * Error go to the LiveData that OrdersViewModel.detailEventForStatus returns for that id, so
 * requests for different orders report to their own events. The Disposable is registered through
 * bindSubscription.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.GetOrderDetailResBean;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observer;
import org.jetbrains.annotations.NotNull;

public final class OrderDetailObserver implements Observer<GetOrderDetailResBean> {
    public final Integer orderId;
    public final OrdersViewModel viewModel;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        OrdersViewModel.bindSubscription(this.viewModel, disposable);
        // The event is looked up again with the same id in every callback rather than held, so all
        // three states land on whatever detailEventForStatus returns at that moment.
        viewModel.detailEventForStatus(this.orderId).postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@NotNull GetOrderDetailResBean getOrderDetailResBean) {
        Intrinsics.checkNotNullParameter(getOrderDetailResBean, "t");
        // As in OrderDetailDataObserver, only the data part of the response is posted.
        viewModel.detailEventForStatus(this.orderId).postValue(new Result.Success(getOrderDetailResBean.getData()));
    }

    @Override
    public void onError(@NotNull Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        viewModel.detailEventForStatus(this.orderId).postValue(new Result.Error(th));
    }

    public OrderDetailObserver(OrdersViewModel ordersViewModel, Integer num) {
        this.viewModel = ordersViewModel;
        this.orderId = num;
    }
}
