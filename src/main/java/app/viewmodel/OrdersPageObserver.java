/*
 * Works like the per-status orders observer, but fills the single evaluated-orders list and its
 * LiveData in the OrdersViewModel. A loadMode of 1 replaces the list; any other value appends.
 * Subscribe, Success and Error are posted in that order of the request's life.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.GetOrdersResBean;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;

/**
 * 不按状态区分的订单列表的观察器
 */
public final class OrdersPageObserver implements Observer<GetOrdersResBean> {

    public final OrdersViewModel viewModel;
    public final int loadMode;

    public OrdersPageObserver(OrdersViewModel viewModel, int loadMode) {
        this.viewModel = viewModel;
        this.loadMode = loadMode;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        OrdersViewModel.bindSubscription(viewModel, d);
        // There is no status key here, so every request shares one result LiveData.
        MutableLiveData<Result<GetOrdersResBean>> result = viewModel.getEvaluatedOrdersResult();

        result.postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@NotNull GetOrdersResBean t) {
        if (loadMode == 1) {
            // 替换数据, 清空已经存在的数据
            viewModel.getEvaluatedOrders().clear();

            // An empty page still leaves the list cleared, so a refresh that returns nothing shows
            // an empty list.
            if (!t.getData().getList().isEmpty()) {
                viewModel.getEvaluatedOrders().addAll(t.getData().getList());
            }
        } else {
            // append 数据
            if (!t.getData().getList().isEmpty()) {
                viewModel.getEvaluatedOrders().addAll(t.getData().getList());
            }

            // On append, Success carries all pages loaded so far rather than just this one; for
            // example, 15 stored plus 5 new gives 20.
            t.getData().setList(viewModel.getEvaluatedOrders());
        }

        viewModel.getEvaluatedOrdersResult().postValue(new Result.Success<>(t));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // 清空所有数据
        if (loadMode == 1) {
            // Only a failed replace clears the list; appended pages survive the error.
            viewModel.getEvaluatedOrders().clear();
        }

        viewModel.getEvaluatedOrdersResult().postValue(new Result.Error(e));
    }

    @Override
    public void onComplete() {

    }
}
