package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;
import j.a.c.c_2;
import k.l.b.K;

/**
 * Posts a submit call's outcome on getNoDataResult(): Subscribe at start, then Success or Error.
 * Completion adds nothing.
 */
public final class SubmitNoDataObserver implements j.a.J<NoDataResult> {
    public final OrdersViewModel viewModel;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@p.e.a.d_2 c_2 disposable) {
        K.f(disposable, "d");
        // The disposable is registered with OrdersViewModel before Subscribe is posted.
        OrdersViewModel.bindSubscription(this.viewModel, disposable);
        viewModel.getNoDataResult().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@p.e.a.d_2 NoDataResult noDataResult) {
        K.f(noDataResult, "t");
        viewModel.getNoDataResult().postValue(new Result.Success(noDataResult));
    }

    @Override
    public void onError(@p.e.a.d_2 Throwable th) {
        K.f(th, "e");
        (viewModel.getNoDataResult()).postValue(new Result.Error(th));
    }

    public SubmitNoDataObserver(OrdersViewModel ordersViewModel) {
        this.viewModel = ordersViewModel;
    }
}
