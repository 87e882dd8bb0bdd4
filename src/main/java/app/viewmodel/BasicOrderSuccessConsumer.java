/*
 * Success counterpart of BasicOrderErrorConsumer: wraps each BasicResBean in Result.Success on the
 * action event for the captured order id.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.BasicResBean;
import io.reactivex.functions.Consumer;

public final class BasicOrderSuccessConsumer<T> implements Consumer<BasicResBean> {
    public final Integer orderId;
    public final OrdersViewModel viewModel;

    @Override
    public final void accept(BasicResBean basicResBean) {
        // Also uses setValue, so the main-thread requirement of the error consumer applies here
        // too.
        this.viewModel.actionEventForStatus(this.orderId).setValue(new Result.Success(basicResBean));
    }

    public BasicOrderSuccessConsumer(OrdersViewModel ordersViewModel, Integer num) {
        this.viewModel = ordersViewModel;
        this.orderId = num;
    }
}
