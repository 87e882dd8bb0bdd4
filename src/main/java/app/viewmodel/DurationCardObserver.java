/*
 * Sends the duration card request's lifecycle into the view model's durationCardResult: Subscribe
 * when the subscription starts, Success with the DurationCard, or Error with the throwable. The
 * Disposable is registered with the view model. Completion posts nothing extra.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCard;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class DurationCardObserver implements Observer<DurationCard> {
    public final DurationCardViewModel viewModel;

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(@NotNull DurationCard durationCard) {
        this.viewModel.getDurationCardResult().postValue(new Result.Success<>(durationCard));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        this.viewModel.getDurationCardResult().postValue(new Result.Error(e));
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // Registers the Disposable before posting Subscribe, so the request can be disposed
        // together with the view model's other work.
        DurationCardViewModel.addSubscription(this.viewModel, d);
        this.viewModel.getDurationCardResult().postValue(Result.Subscribe.INSTANCE);
    }

    public DurationCardObserver(DurationCardViewModel durationCardViewModel) {
        this.viewModel = durationCardViewModel;
    }
}
