/*
 * Receives one page of orders for a given status and merges it into the view model's list for that
 * status. It publishes Subscribe, Success or Error through the matching LiveData. A loadMode of 1
 * replaces the stored list; any other value appends to it.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.GetOrdersResBean;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;

/**
 * 订单的观察器
 */
public final class OrdersObserver implements Observer<GetOrdersResBean> {

    public final OrdersViewModel viewModel;
    /**
     * This key is passed unchanged to both ordersForStatus and resultsForStatus, so the list and
     * the LiveData always belong to the same status.
     */
    public final Integer statusId;
    public final int loadMode;

    public OrdersObserver(OrdersViewModel viewModel, Integer statusId, int loadMode) {
        this.viewModel = viewModel;
        this.statusId = statusId;
        this.loadMode = loadMode;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        OrdersViewModel.bindSubscription(viewModel, d);
        MutableLiveData<Result<GetOrdersResBean>> result = viewModel.resultsForStatus(statusId);

        // postValue may be called from any thread, so the start state is posted whatever scheduler
        // delivers onSubscribe.
        result.postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@NotNull GetOrdersResBean t) {
        if (loadMode == 1) {
            // 替换数据, 清空已经存在的数据
            viewModel.ordersForStatus(statusId).clear();

            if (!t.getData().getList().isEmpty()) {
                viewModel.ordersForStatus(statusId).addAll(t.getData().getList());
            }
        } else {
            // append 数据
            if (!t.getData().getList().isEmpty()) {
                viewModel.ordersForStatus(statusId).addAll(t.getData().getList());
            }

            // The response's list is swapped for the whole accumulated list, so Success carries
            // every page so far. For example, 20 stored orders plus 10 new ones posts 30.
            t.getData().setList(viewModel.ordersForStatus(statusId));
        }

        viewModel.resultsForStatus(statusId).postValue(new Result.Success<>(t));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // 清空所有数据
        if (loadMode == 1) {
            // A failed replace load empties the stale list; a failed append keeps the pages
            // already loaded.
            viewModel.ordersForStatus(statusId).clear();
        }

        viewModel.resultsForStatus(statusId).postValue(new Result.Error(e));
    }

    @Override
    public void onComplete() {

    }
}
