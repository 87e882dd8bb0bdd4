/*
 * Error callback for an order action on one captured order id, setting Result.Error on the
 * SingleLiveEvent that OrdersViewModel.actionEventForStatus returns for that id.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.SingleLiveEvent;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class BasicOrderErrorConsumer<T> implements Consumer<Throwable> {
    public final Integer orderId;
    public final OrdersViewModel viewModel;

    @Override
    public final void accept(Throwable th) {
        SingleLiveEvent actionEventForStatus = this.viewModel.actionEventForStatus(this.orderId);

        // Throws if the delivered Throwable is null, before anything is wrapped.
        Intrinsics.checkNotNullExpressionValue((Object) th, "it");

        // setValue is used instead of postValue, and for LiveData that is allowed only on the main
        // thread, so the chain feeding this consumer must deliver there.
        actionEventForStatus.setValue(new Result.Error(th));
    }

    public BasicOrderErrorConsumer(OrdersViewModel ordersViewModel, Integer num) {
        this.viewModel = ordersViewModel;
        this.orderId = num;
    }
}
