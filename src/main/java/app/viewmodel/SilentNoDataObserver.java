/*
 * Observer for an AsrRecordsViewModel request whose result carries no data. Only onSubscribe acts,
 * registering the Disposable with the owner so it is tracked. Results, errors and completion are
 * dropped without updating any LiveData.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observer;
import org.jetbrains.annotations.NotNull;

public final class SilentNoDataObserver implements Observer<NoDataResult> {
    public final AsrRecordsViewModel owner;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        AsrRecordsViewModel.addSubscription(this.owner, disposable);
    }

    @Override
    public void onNext(@NotNull NoDataResult noDataResult) {
        Intrinsics.checkNotNullParameter(noDataResult, "t");
    }

    @Override
    public void onError(@NotNull Throwable th) {
        // Errors are consumed here, so they never reach RxJava's global error handler, and nothing
        // tells the UI that the call failed.
        Intrinsics.checkNotNullParameter(th, "e");
    }

    public SilentNoDataObserver(AsrRecordsViewModel asrRecordsViewModel) {
        this.owner = asrRecordsViewModel;
    }
}
