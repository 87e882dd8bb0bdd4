package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;
import j.a.c.c_2;
import k.l.b.K;

/**
 * Registers the subscription with AsrRecordsViewModel and ignores the outcome. No value, error or
 * completion is posted anywhere.
 */
public final class SilentNoDataObserver implements j.a.J<NoDataResult> {
    public final AsrRecordsViewModel owner;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@p.e.a.d_2 c_2 disposable) {
        K.f(disposable, "d");
        AsrRecordsViewModel.addSubscription(this.owner, disposable);
    }

    @Override
    public void onNext(@p.e.a.d_2 NoDataResult noDataResult) {
        K.f(noDataResult, "t");
    }

    @Override
    public void onError(@p.e.a.d_2 Throwable th) {
        K.f(th, "e");
    }

    public SilentNoDataObserver(AsrRecordsViewModel asrRecordsViewModel) {
        this.owner = asrRecordsViewModel;
    }
}
