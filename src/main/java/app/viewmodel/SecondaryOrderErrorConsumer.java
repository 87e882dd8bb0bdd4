/*
 * Error callback for the paid status of one captured order id, setting Result.Error on the
 * SingleLiveEvent that OrdersViewModel.orderPaidEventForStatus returns.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.SingleLiveEvent;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class SecondaryOrderErrorConsumer<T> implements Consumer<Throwable> {
    public final Integer orderId;
    public final OrdersViewModel viewModel;

    @Override
    public final void accept(Throwable th) {
        SingleLiveEvent orderPaidEventForStatus = this.viewModel.orderPaidEventForStatus(this.orderId);

        // Throws if the Throwable is null, before it is wrapped.
        Intrinsics.checkNotNullExpressionValue((Object) th, "it");

        // setValue rather than postValue, so for a LiveData the chain must deliver on the main
        // thread.
        orderPaidEventForStatus.setValue(new Result.Error(th));
    }

    public SecondaryOrderErrorConsumer(OrdersViewModel ordersViewModel, Integer num) {
        this.viewModel = ordersViewModel;
        this.orderId = num;
    }
}
