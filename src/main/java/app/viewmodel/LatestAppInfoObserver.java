package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.splash.LastestAppInfo;
import j.a.c.c_2;
import k.l.b.K;

/**
 * Feeds SplashViewModel's latest-app-info live data: Subscribe on start, then Success with the
 * response, or Error.
 */
public final class LatestAppInfoObserver implements j.a.J<LastestAppInfo> {
    public final SplashViewModel viewModel;

    /**
     * Completion posts nothing, so the last Success or Error stands.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@p.e.a.d_2 c_2 disposable) {
        K.f(disposable, "d");
        // The disposable is registered with the view model before Subscribe is posted.
        SplashViewModel.addSubscription(this.viewModel, disposable);
        (this.viewModel.getLatestAppInfoLiveData()).postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@p.e.a.d_2 LastestAppInfo lastestAppInfo) {
        K.f(lastestAppInfo, "t");
        (this.viewModel.getLatestAppInfoLiveData()).postValue(new Result.Success(lastestAppInfo));
    }

    @Override
    public void onError(@p.e.a.d_2 Throwable th) {
        K.f(th, "e");
        (this.viewModel.getLatestAppInfoLiveData()).postValue(new Result.Error(th));
    }

    public LatestAppInfoObserver(SplashViewModel splashViewModel) {
        this.viewModel = splashViewModel;
    }
}
