/*
 * Maps the stream started by SplashViewModel.requestLatestAppInfo onto that view model's latest
 * app info LiveData. It posts Subscribe when subscribed, Success with each LastestAppInfo and
 * Error on failure, while completion posts nothing. On subscribe it also hands the Disposable to
 * the view model through its static addSubscription.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.splash.LastestAppInfo;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LatestAppInfoObserver implements Observer<LastestAppInfo> {
    public final SplashViewModel viewModel;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        // Subscribe is posted before any response arrives, so observers can show a loading state.
        Intrinsics.checkParameterIsNotNull(disposable, "d");
        SplashViewModel.addSubscription(this.viewModel, disposable);
        (this.viewModel.getLatestAppInfoLiveData()).postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@NotNull LastestAppInfo lastestAppInfo) {
        Intrinsics.checkParameterIsNotNull(lastestAppInfo, "t");
        (this.viewModel.getLatestAppInfoLiveData()).postValue(new Result.Success(lastestAppInfo));
    }

    @Override
    public void onError(@NotNull Throwable th) {
        // postValue lets these callbacks run on any thread; a value posted before the last one is
        // dispatched may be replaced by it.
        Intrinsics.checkParameterIsNotNull(th, "e");
        (this.viewModel.getLatestAppInfoLiveData()).postValue(new Result.Error(th));
    }

    public LatestAppInfoObserver(SplashViewModel splashViewModel) {
        this.viewModel = splashViewModel;
    }
}
