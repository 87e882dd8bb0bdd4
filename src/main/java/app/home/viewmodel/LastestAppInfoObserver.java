/*
 * Forwards a latest-app-info request to the setting view model's LiveData. It posts Subscribe when
 * the subscription starts, then Success with the received value or Error with the throwable.
 * Completion posts nothing, so the last Success or Error stays as the final state.
 */
package app.home.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.splash.LastestAppInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class LastestAppInfoObserver implements Observer<LastestAppInfo> {
    public final SettingViewModel viewModel;

    public LastestAppInfoObserver(SettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(@NotNull LastestAppInfo t) {
        // postValue may be called from any thread and delivers to observers on the main thread, so
        // this observer does not depend on which scheduler emits.
        this.viewModel.getLastestAppInfoResult().postValue(new Result.Success<>(t));
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // Registering the disposable through the view model's bridge ties this subscription to the
        // model's other subscriptions, because the caller keeps no handle of its own.
        SettingViewModel.addSubscription(this.viewModel, d);
        this.viewModel.getLastestAppInfoResult().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        this.viewModel.getLastestAppInfoResult().postValue(new Result.Error(e));
    }

    @Override
    public void onComplete() {
    }
}
