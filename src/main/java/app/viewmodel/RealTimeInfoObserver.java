/*
 * Sends the duration card real-time information request into the view model's realTimeInfoResult:
 * Subscribe when subscribed, Success with the DurationCardRealTimeInfo, or Error with the
 * throwable. Its Disposable is registered with the view model, and onComplete adds no further
 * state.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardRealTimeInfo;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class RealTimeInfoObserver implements Observer<DurationCardRealTimeInfo> {
    public final DurationCardViewModel viewModel;

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(@NotNull DurationCardRealTimeInfo durationCardRealTimeInfo) {
        this.viewModel.getRealTimeInfoResult().postValue(new Result.Success<>(durationCardRealTimeInfo));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        this.viewModel.getRealTimeInfoResult().postValue(new Result.Error(e));
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // Disposable registration comes first, then the Subscribe state is posted.
        DurationCardViewModel.addSubscription(this.viewModel, d);
        this.viewModel.getRealTimeInfoResult().postValue(Result.Subscribe.INSTANCE);
    }

    public RealTimeInfoObserver(DurationCardViewModel durationCardViewModel) {
        this.viewModel = durationCardViewModel;
    }
}
