/*
 * Receives the outcome of one exchange-rights request and republishes each stage on the view
 * model's resultData as a Result: Subscribe when the stream starts, Success with the response, or
 * Error with the throwable.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.exchangerights.ExchangeRightsResult;

import org.jetbrains.annotations.NotNull;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ExchangeRightsObserver implements Observer<ExchangeRightsResult> {

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // Hands the Disposable to the view model so its subscription list holds it; exchangeRight
        // itself keeps no handle to the request.
        ExchangeRightsViewModel.bindSubscription(viewModel, d);
        viewModel.getResultData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@NotNull ExchangeRightsResult exchangeRightsResult) {
        viewModel.getResultData().postValue(new Result.Success<>(exchangeRightsResult));
    }


    @Override
    public void onError(@NotNull Throwable e) {
        viewModel.getResultData().postValue(new Result.Error(e));
    }

    @Override
    public void onComplete() {

    }

    public final ExchangeRightsViewModel viewModel;

    public ExchangeRightsObserver(ExchangeRightsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
