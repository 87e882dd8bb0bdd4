/*
 * Reports the share invite record request through ShareViewModel's invite record LiveData. The
 * disposable is registered and Result.Subscribe is posted on subscribe. The record is posted as
 * Result.Success, and a failure is posted as Result.Error.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.share.ShareInviteRecord;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;

public final class ShareInviteObserver implements Observer<ShareInviteRecord> {
    public final ShareViewModel shareViewModel;

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        ShareViewModel.addSubscription(this.shareViewModel, d);
        this.shareViewModel.getInviteRecordLiveData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@NotNull ShareInviteRecord t) {
        this.shareViewModel.getInviteRecordLiveData().postValue(new Result.Success(t));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        this.shareViewModel.getInviteRecordLiveData().postValue(new Result.Error(e));
    }

    /**
     * Completion posts nothing, so the last Success or Error stays current.
     */
    @Override
    public void onComplete() {
    }

    public ShareInviteObserver(ShareViewModel shareViewModel) {
        super();
        this.shareViewModel = shareViewModel;
    }
}
