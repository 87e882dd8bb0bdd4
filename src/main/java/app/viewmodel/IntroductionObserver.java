/*
 * Sends the duration card introduction request's progress to the view model's introductionResult:
 * Subscribe on subscription, Success carrying the DurationCardIntroduction, or Error carrying the
 * throwable. The Disposable is handed to the view model. Nothing is posted on completion.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardIntroduction;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class IntroductionObserver implements Observer<DurationCardIntroduction> {
    public final DurationCardViewModel viewModel;

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(@NotNull DurationCardIntroduction durationCardIntroduction) {
        this.viewModel.getIntroductionResult().postValue(new Result.Success<>(durationCardIntroduction));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        this.viewModel.getIntroductionResult().postValue(new Result.Error(e));
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // postValue is used throughout, so these states can be posted from whichever thread the
        // chain calls back on.
        DurationCardViewModel.addSubscription(this.viewModel, d);
        this.viewModel.getIntroductionResult().postValue(Result.Subscribe.INSTANCE);
    }

    public IntroductionObserver(DurationCardViewModel durationCardViewModel) {
        this.viewModel = durationCardViewModel;
    }
}
