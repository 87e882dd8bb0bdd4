package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.SingleLiveEvent;
import k.l.b.K;

/**
 * Sets Error on the order-paid event for orderId, the lookup SecondaryOrderSuccessConsumer fills
 * with Success.
 */
public final class SecondaryOrderErrorConsumer<T> implements j.a.f.g_2<Throwable> {
    public final Integer orderId;
    public final OrdersViewModel viewModel;

    @Override
    public final void accept(Throwable th) {
        SingleLiveEvent orderPaidEventForStatus = this.viewModel.orderPaidEventForStatus(this.orderId);

        K.a((Object) th, "it");

        orderPaidEventForStatus.setValue(new Result.Error(th));
    }

    public SecondaryOrderErrorConsumer(OrdersViewModel ordersViewModel, Integer num) {
        this.viewModel = ordersViewModel;
        this.orderId = num;
    }
}
