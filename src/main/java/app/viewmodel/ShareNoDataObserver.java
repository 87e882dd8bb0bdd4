package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;
import j.a.c.c_2;
import k.l.b.K;

/**
 * Reports the share-success call on the no-data live data: Subscribe first, then Success or Error.
 */
public final class ShareNoDataObserver implements j.a.J<NoDataResult> {
    public final ShareViewModel viewModel;

    /**
     * Completion posts nothing, so the last Success or Error stands.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@p.e.a.d_2 c_2 disposable) {
        K.f(disposable, "d");
        // The disposable is registered before Subscribe is posted.
        ShareViewModel.addSubscription(this.viewModel, disposable);
        viewModel.getNoDataLiveData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@p.e.a.d_2 NoDataResult noDataResult) {
        K.f(noDataResult, "t");
        viewModel.getNoDataLiveData().postValue(new Result.Success(noDataResult));
    }

    @Override
    public void onError(@p.e.a.d_2 Throwable th) {
        K.f(th, "e");
        (viewModel.getNoDataLiveData()).postValue(new Result.Error(th));
    }

    public ShareNoDataObserver(ShareViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
