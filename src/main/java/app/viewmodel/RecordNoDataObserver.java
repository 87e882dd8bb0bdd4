package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;
import j.a.c.c_2;
import k.l.b.K;

/**
 * Only registers the subscription. Values and errors post nothing, so observers never learn the
 * outcome.
 */
public final class RecordNoDataObserver implements j.a.J<NoDataResult> {
    public final PlaybackViewModel viewModel;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@p.e.a.d_2 c_2 disposable) {
        K.f(disposable, "d");
        PlaybackViewModel.addSubscription(this.viewModel, disposable);
    }

    @Override
    public void onNext(@p.e.a.d_2 NoDataResult noDataResult) {
        K.f(noDataResult, "t");
    }

    @Override
    public void onError(@p.e.a.d_2 Throwable th) {
        // A failed call is dropped here and leaves no Result in PlaybackViewModel's live data.
        K.f(th, "e");
    }

    public RecordNoDataObserver(PlaybackViewModel playbackViewModel) {
        this.viewModel = playbackViewModel;
    }
}
