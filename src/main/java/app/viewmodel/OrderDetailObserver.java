package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.GetOrderDetailResBean;
import j.a.c.c_2;
import k.l.b.K;

/**
 * Posts order detail for one orderId: Subscribe, then Success holding the response's getData(), or
 * Error.
 */
public final class OrderDetailObserver implements j.a.J<GetOrderDetailResBean> {
    public final Integer orderId;
    public final OrdersViewModel viewModel;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@p.e.a.d_2 c_2 disposable) {
        K.f(disposable, "d");
        OrdersViewModel.bindSubscription(this.viewModel, disposable);
        // The event is looked up by orderId again for every post. The disposable is registered
        // first.
        viewModel.detailEventForStatus(this.orderId).postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@p.e.a.d_2 GetOrderDetailResBean getOrderDetailResBean) {
        K.f(getOrderDetailResBean, "t");
        // Only the data part of the response is posted, not the wrapper.
        viewModel.detailEventForStatus(this.orderId).postValue(new Result.Success(getOrderDetailResBean.getData()));
    }

    @Override
    public void onError(@p.e.a.d_2 Throwable th) {
        K.f(th, "e");
        viewModel.detailEventForStatus(this.orderId).postValue(new Result.Error(th));
    }

    public OrderDetailObserver(OrdersViewModel ordersViewModel, Integer num) {
        this.viewModel = ordersViewModel;
        this.orderId = num;
    }
}
