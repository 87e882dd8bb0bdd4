/*
 * Reports the request started by ShareViewModel.postShare on the view model's no-data LiveData. It
 * posts Subscribe on subscription, Success with the NoDataResult and Error on failure, while
 * completion posts nothing. The Disposable is handed to the view model through its static
 * addSubscription.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observer;
import org.jetbrains.annotations.NotNull;

public final class ShareNoDataObserver implements Observer<NoDataResult> {
    public final ShareViewModel viewModel;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        ShareViewModel.addSubscription(this.viewModel, disposable);
        // Subscribe is posted before any response, as a loading marker.
        viewModel.getNoDataLiveData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@NotNull NoDataResult noDataResult) {
        Intrinsics.checkNotNullParameter(noDataResult, "t");
        // NoDataResult carries no payload of interest; Success simply signals that the share was
        // accepted.
        viewModel.getNoDataLiveData().postValue(new Result.Success(noDataResult));
    }

    @Override
    public void onError(@NotNull Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        (viewModel.getNoDataLiveData()).postValue(new Result.Error(th));
    }

    public ShareNoDataObserver(ShareViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
