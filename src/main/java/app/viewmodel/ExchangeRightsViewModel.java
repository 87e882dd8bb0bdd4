package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.exchangerights.ExchangeRightRequest;
import com.velvalia.aicloud_speech_transcriber.model.exchangerights.ExchangeRightsRepository;
import com.velvalia.aicloud_speech_transcriber.model.exchangerights.ExchangeRightsResult;

import app.net.response.ResponseTransformers;
import app.ui.base.BaseViewModel;
import k.l.b.K;
import p.e.a.d_2;

/**
 * Runs rights exchange requests and exposes their state through resultData.
 */
public final class ExchangeRightsViewModel extends BaseViewModel {

    @d_2
    public final ExchangeRightsRepository repository;

    @d_2
    public final c.v.da<Result<ExchangeRightsResult>> resultData;

    public final void exchangeRight(@d_2 ExchangeRightRequest exchangeRightRequest) {
        K.f(exchangeRightRequest, "exchangeRightRequest");
        // The subscription is registered by ExchangeRightsObserver.onSubscribe, so it is disposed
        // with this view model.
        repository.exchangeRight(exchangeRightRequest).observeOn(j.a.a.b.b_2.a()).subscribeOn(j.a.m.b_2.b()).
                compose(new ResponseTransformers.ApiTransformer<>()).subscribe(new ExchangeRightsObserver(this));
    }

    @d_2
    public final ExchangeRightsRepository getRepository() {
        return repository;
    }

    @d_2
    public final c.v.da<Result<ExchangeRightsResult>> getResultData() {
        return resultData;
    }

    public ExchangeRightsViewModel(@d_2 ExchangeRightsRepository exchangeRightsRepository) {
        // Throws at construction if the repository is null rather than at the first exchange.
        K.f(exchangeRightsRepository, "exchangeRightsRepository");
        this.repository = exchangeRightsRepository;
        this.resultData = new c.v.da<>();
    }

    // Lets observers outside this class register their subscriptions.
    public static final void bindSubscription(ExchangeRightsViewModel viewModel, j.a.c.c_2 disposable) {
        viewModel.addSubscribe(disposable);
    }
}
