/*
 * Starts exchange-rights requests through the repository and exposes their progress as LiveData.
 * exchangeRight builds the Rx chain and subscribes an ExchangeRightsObserver, which writes every
 * stage into resultData and registers its Disposable back here through bindSubscription, so the
 * base class's subscription tracking covers the request.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.exchangerights.ExchangeRightRequest;
import com.velvalia.aicloud_speech_transcriber.model.exchangerights.ExchangeRightsRepository;
import com.velvalia.aicloud_speech_transcriber.model.exchangerights.ExchangeRightsResult;

import app.net.response.ResponseTransformers;
import app.ui.base.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class ExchangeRightsViewModel extends BaseViewModel {

    @NotNull
    public final ExchangeRightsRepository repository;

    @NotNull
    public final MutableLiveData<Result<ExchangeRightsResult>> resultData;

    public final void exchangeRight(@NotNull ExchangeRightRequest exchangeRightRequest) {
        Intrinsics.checkNotNullParameter(exchangeRightRequest, "exchangeRightRequest");
        // The repository call is subscribed on the io scheduler and values are delivered on the
        // main thread; subscribeOn still takes effect even though it follows observeOn.
        // ApiTransformer wraps the chain before the observer is attached.
        repository.exchangeRight(exchangeRightRequest).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                compose(new ResponseTransformers.ApiTransformer<>()).subscribe(new ExchangeRightsObserver(this));
    }

    @NotNull
    public final ExchangeRightsRepository getRepository() {
        return repository;
    }

    @NotNull
    public final MutableLiveData<Result<ExchangeRightsResult>> getResultData() {
        return resultData;
    }

    public ExchangeRightsViewModel(@NotNull ExchangeRightsRepository exchangeRightsRepository) {
        Intrinsics.checkNotNullParameter(exchangeRightsRepository, "exchangeRightsRepository");
        this.repository = exchangeRightsRepository;
        // One LiveData instance serves every exchangeRight call, so observers see the state of the
        // most recent request.
        this.resultData = new MutableLiveData<>();
    }

    // Lets observers outside this class register their subscriptions.
    public static final void bindSubscription(ExchangeRightsViewModel viewModel, Disposable disposable) {
        viewModel.addSubscribe(disposable);
    }
}
