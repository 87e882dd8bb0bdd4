/*
 * Reports one duration-card usability query to the view model's durationCardCanUse LiveData. It
 * posts Subscribe when subscribed, Success for a response whose code is 200 and Error when the
 * stream fails. The Disposable is registered with the view model through accessAddSubscribe before
 * Subscribe is posted.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardCanUse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class DurationCardCanUseObserver implements Observer<DurationCardCanUse> {
    public final CreateOrderViewModel viewModel;

    public DurationCardCanUseObserver(CreateOrderViewModel createOrderViewModel) {
        this.viewModel = createOrderViewModel;
    }

    @Override
    public void onNext(@NotNull DurationCardCanUse durationCardCanUse) {
        Intrinsics.checkNotNullParameter(durationCardCanUse, "t");
        // Only a successful response code is published.
        if (durationCardCanUse.code == 200) {
            // A non-200 response posts nothing, so observers see no change and the last posted
            // value, normally Subscribe, stays current.
            this.viewModel.getDurationCardCanUse().postValue(new Result.Success<>(durationCardCanUse));
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // The throwable is passed on unchanged inside Result.Error.
        this.viewModel.getDurationCardCanUse().postValue(new Result.Error(e));
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        CreateOrderViewModel.accessAddSubscribe(this.viewModel, disposable);
        this.viewModel.getDurationCardCanUse().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onComplete() {}
}
