/*
 * Sends the lifecycle of the DurationCardHased request into the view model's hasedResult as Result
 * states: Subscribe when it starts, then Success or Error. Its Disposable goes to the view model.
 * onComplete leaves the last posted state unchanged.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardHased;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class HashedCardObserver implements Observer<DurationCardHased> {
    public final DurationCardViewModel viewModel;

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(@NotNull DurationCardHased durationCardHased) {
        this.viewModel.getHasedResult().postValue(new Result.Success<>(durationCardHased));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        this.viewModel.getHasedResult().postValue(new Result.Error(e));
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // Subscribe is always posted before any Success or Error for this request.
        DurationCardViewModel.addSubscription(this.viewModel, d);
        this.viewModel.getHasedResult().postValue(Result.Subscribe.INSTANCE);
    }

    public HashedCardObserver(DurationCardViewModel durationCardViewModel) {
        this.viewModel = durationCardViewModel;
    }
}
