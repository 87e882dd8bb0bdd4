/*
 * Reports the share URL request through ShareViewModel's share URL LiveData. The disposable is
 * registered and Result.Subscribe is posted on subscribe. The URL is posted as Result.Success, and
 * a failure is posted as Result.Error.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.share.ShareUrl;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;

public final class ShareUrlObserver implements Observer<ShareUrl> {
    public final ShareViewModel shareViewModel;

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        ShareViewModel.addSubscription(this.shareViewModel, d);
        this.shareViewModel.getShareUrlLiveData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@NotNull ShareUrl t) {
        this.shareViewModel.getShareUrlLiveData().postValue(new Result.Success(t));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        this.shareViewModel.getShareUrlLiveData().postValue(new Result.Error(e));
    }

    /**
     * Completion posts nothing, so the last Success or Error stays current.
     */
    @Override
    public void onComplete() {
    }

    public ShareUrlObserver(ShareViewModel shareViewModel) {
        super();
        this.shareViewModel = shareViewModel;
    }
}
