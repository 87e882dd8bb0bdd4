/*
 * Sends the result of the usable duration card request into the view model's canUseResult:
 * Subscribe on start, then Success with the payload or Error with the throwable. The Disposable is
 * passed to the view model along with its other subscriptions. onComplete posts nothing, so the
 * last posted state remains.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardCanUse;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class CanUseObserver implements Observer<DurationCardCanUse> {
    public final DurationCardViewModel viewModel;

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(@NotNull DurationCardCanUse durationCardCanUse) {
        this.viewModel.getCanUseResult().postValue(new Result.Success<>(durationCardCanUse));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        this.viewModel.getCanUseResult().postValue(new Result.Error(e));
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        DurationCardViewModel.addSubscription(this.viewModel, d);
        this.viewModel.getCanUseResult().postValue(Result.Subscribe.INSTANCE);
    }

    public CanUseObserver(DurationCardViewModel durationCardViewModel) {
        this.viewModel = durationCardViewModel;
    }
}
