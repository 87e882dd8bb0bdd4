/*
 * Observer for a PlaybackViewModel request whose result carries no data. Only onSubscribe acts: it
 * registers the Disposable with the view model so the subscription is tracked. Results, errors and
 * completion are dropped without touching any LiveData.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observer;
import org.jetbrains.annotations.NotNull;

public final class RecordNoDataObserver implements Observer<NoDataResult> {
    public final PlaybackViewModel viewModel;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        PlaybackViewModel.addSubscription(this.viewModel, disposable);
    }

    @Override
    public void onNext(@NotNull NoDataResult noDataResult) {
        Intrinsics.checkNotNullParameter(noDataResult, "t");
    }

    @Override
    public void onError(@NotNull Throwable th) {
        // Because errors arrive here and are consumed, they are not forwarded to RxJava's global
        // error handler, and the UI is never told of a failure.
        Intrinsics.checkNotNullParameter(th, "e");
    }

    public RecordNoDataObserver(PlaybackViewModel playbackViewModel) {
        this.viewModel = playbackViewModel;
    }
}
