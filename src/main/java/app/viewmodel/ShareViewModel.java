/*
 * Fetches share data through ShareRepository and exposes three LiveData streams of Result: the
 * invite record, the share URL and the outcome of reporting a share. postShare,
 * loadShareInviteRecord and loadShareUrl each run the same chain: subscribe on io, observe on the
 * main thread, apply ApiTransformer. Each chain ends in a dedicated observer that is given this
 * view model. Those observers use the static addSubscription to register their Disposables with
 * the base class.
 */
package app.viewmodel;

import app.net.response.ResponseTransformers;
import app.ui.base.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;
import com.velvalia.aicloud_speech_transcriber.model.share.ShareInviteRecord;
import com.velvalia.aicloud_speech_transcriber.model.share.ShareRepository;
import com.velvalia.aicloud_speech_transcriber.model.share.ShareUrl;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.jetbrains.annotations.NotNull;

public final class ShareViewModel extends BaseViewModel {
    public final ShareRepository shareRepository;

    @NotNull
    public final MutableLiveData<Result<ShareInviteRecord>> inviteRecordLiveData = new MutableLiveData();

    @NotNull
    public final MutableLiveData<Result<ShareUrl>> shareUrlLiveData = new MutableLiveData();

    /**
     * Written by ShareNoDataObserver with the Subscribe, Success or Error state of postShare.
     */
    @NotNull
    public final MutableLiveData<Result<NoDataResult>> noDataLiveData = new MutableLiveData();

    @NotNull
    public final MutableLiveData<Result<NoDataResult>> getNoDataLiveData() {
        return this.noDataLiveData;
    }

    @NotNull
    public final MutableLiveData<Result<ShareInviteRecord>> getInviteRecordLiveData() {
        return this.inviteRecordLiveData;
    }

    @NotNull
    public final MutableLiveData<Result<ShareUrl>> getShareUrlLiveData() {
        return this.shareUrlLiveData;
    }

    /**
     * Each call starts a new request; earlier ones are not cancelled here, so two quick calls give
     * two sets of posts to noDataLiveData.
     */
    public final void postShare() {
        // subscribeOn places the upstream work on io whatever its position in the chain. observeOn
        // moves everything after it, including ApiTransformer's operators and the observer, to the
        // main thread, unless the transformer switches schedulers itself.
        this.shareRepository.postShareSuccess()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new ShareNoDataObserver(this));
    }

    /**
     * Events go to ShareInviteObserver, which receives this view model.
     */
    public final void loadShareInviteRecord() {
        this.shareRepository.getShareInviteRecord()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new ShareInviteObserver(this));
    }

    /**
     * Events go to ShareUrlObserver, which receives this view model.
     */
    public final void loadShareUrl() {
        this.shareRepository.getShareUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new ShareUrlObserver(this));
    }

    public ShareViewModel(@NotNull ShareRepository shareRepository) {
        Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
        this.shareRepository = shareRepository;
    }

    /**
     * Static bridge to the inherited addSubscribe for observers in this package.
     */
    public static final void addSubscription(ShareViewModel shareViewModel, Disposable disposable) {
        shareViewModel.addSubscribe(disposable);
    }
}
