/*
 * Success counterpart of SecondaryOrderErrorConsumer: wraps each BasicResBean in Result.Success on
 * the paid-status event for the captured order id.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.BasicResBean;
import io.reactivex.functions.Consumer;

public final class SecondaryOrderSuccessConsumer<T> implements Consumer<BasicResBean> {
    public final Integer orderId;
    public final OrdersViewModel viewModel;

    @Override
    public final void accept(BasicResBean basicResBean) {
        // setValue here carries the same main-thread requirement as the error consumer.
        this.viewModel.orderPaidEventForStatus(this.orderId).setValue(new Result.Success(basicResBean));
    }

    public SecondaryOrderSuccessConsumer(OrdersViewModel ordersViewModel, Integer num) {
        this.viewModel = ordersViewModel;
        this.orderId = num;
    }
}
