package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.GetOrderDetailResBean;
import j.a.c.c_2;
import k.l.b.K;

/**
 * Works like OrderDetailObserver, but posts to the single getDetailResult() event, not one keyed
 * by order.
 */
public final class OrderDetailDataObserver implements j.a.J<GetOrderDetailResBean> {
    public final OrdersViewModel viewModel;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@p.e.a.d_2 c_2 disposable) {
        K.f(disposable, "d");
        OrdersViewModel.bindSubscription(this.viewModel, disposable);
        viewModel.getDetailResult().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@p.e.a.d_2 GetOrderDetailResBean getOrderDetailResBean) {
        K.f(getOrderDetailResBean, "t");
        // Only the data part of the response is posted, not the wrapper.
        viewModel.getDetailResult().postValue(new Result.Success(getOrderDetailResBean.getData()));
    }

    @Override
    public void onError(@p.e.a.d_2 Throwable th) {
        K.f(th, "e");
        (viewModel.getDetailResult()).postValue(new Result.Error(th));
    }

    public OrderDetailDataObserver(OrdersViewModel ordersViewModel) {
        this.viewModel = ordersViewModel;
    }
}
