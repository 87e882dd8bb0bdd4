/*
 * Reports a submit-style OrdersViewModel request with no data payload on the view model's no-data
 * result LiveData. It posts Subscribe on subscription, Success with the NoDataResult and Error on
 * failure, while completion posts nothing. The Disposable is registered through
 * OrdersViewModel.bindSubscription.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observer;
import org.jetbrains.annotations.NotNull;

public final class SubmitNoDataObserver implements Observer<NoDataResult> {
    public final OrdersViewModel viewModel;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        OrdersViewModel.bindSubscription(this.viewModel, disposable);
        // Subscribe goes out before the response, as a loading marker that Success or Error later
        // replaces.
        viewModel.getNoDataResult().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@NotNull NoDataResult noDataResult) {
        Intrinsics.checkNotNullParameter(noDataResult, "t");
        // postValue lets this run on any thread; a rapid Subscribe followed by Success may reach
        // observers as Success only.
        viewModel.getNoDataResult().postValue(new Result.Success(noDataResult));
    }

    @Override
    public void onError(@NotNull Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        (viewModel.getNoDataResult()).postValue(new Result.Error(th));
    }

    public SubmitNoDataObserver(OrdersViewModel ordersViewModel) {
        this.viewModel = ordersViewModel;
    }
}
