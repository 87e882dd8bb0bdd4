package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.exchangerights.ExchangeRightsResult;

import p.e.a.d_2;

/**
 * Publishes an exchange request's states to resultData; postValue allows calls from any thread.
 */
public final class ExchangeRightsObserver implements j.a.J<ExchangeRightsResult> {

    @Override
    public void onSubscribe(@d_2 j.a.c.c_2 d) {
        // Registers the disposable first so the request is cancelled when the view model is
        // cleared.
        ExchangeRightsViewModel.bindSubscription(viewModel, d);
        viewModel.getResultData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@d_2 ExchangeRightsResult exchangeRightsResult) {
        viewModel.getResultData().postValue(new Result.Success<>(exchangeRightsResult));
    }


    @Override
    public void onError(@d_2 Throwable e) {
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
