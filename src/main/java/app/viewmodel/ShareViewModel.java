package app.viewmodel;

import app.net.response.ResponseTransformers;
import app.ui.base.BaseViewModel;
import c.v.da;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;
import com.velvalia.aicloud_speech_transcriber.model.share.ShareInviteRecord;
import com.velvalia.aicloud_speech_transcriber.model.share.ShareRepository;
import com.velvalia.aicloud_speech_transcriber.model.share.ShareUrl;
import j.a.c.c_2;
import k.l.b.K;

/**
 * Exposes three independent share results. Each load method starts its own request with its own
 * observer.
 */
public final class ShareViewModel extends BaseViewModel {
    public final ShareRepository shareRepository;

    @p.e.a.d_2
    public final da<Result<ShareInviteRecord>> inviteRecordLiveData = new da();

    @p.e.a.d_2
    public final da<Result<ShareUrl>> shareUrlLiveData = new da();

    @p.e.a.d_2
    public final da<Result<NoDataResult>> noDataLiveData = new da();

    @p.e.a.d_2
    public final da<Result<NoDataResult>> getNoDataLiveData() {
        return this.noDataLiveData;
    }

    @p.e.a.d_2
    public final da<Result<ShareInviteRecord>> getInviteRecordLiveData() {
        return this.inviteRecordLiveData;
    }

    @p.e.a.d_2
    public final da<Result<ShareUrl>> getShareUrlLiveData() {
        return this.shareUrlLiveData;
    }

    /**
     * Reports a completed share. ShareNoDataObserver posts Subscribe, then Success or Error, on
     * noDataLiveData.
     */
    public final void postShare() {
        this.shareRepository.postShareSuccess()
                .observeOn(j.a.a.b.b_2.a())
                .subscribeOn(j.a.m.b_2.b())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new ShareNoDataObserver(this));
    }

    /**
     * Each call starts a new request whose outcome is handled by ShareInviteObserver.
     */
    public final void loadShareInviteRecord() {
        this.shareRepository.getShareInviteRecord()
                .observeOn(j.a.a.b.b_2.a())
                .subscribeOn(j.a.m.b_2.b())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new ShareInviteObserver(this));
    }

    /**
     * Each call starts a new request whose outcome is handled by ShareUrlObserver.
     */
    public final void loadShareUrl() {
        this.shareRepository.getShareUrl()
                .observeOn(j.a.a.b.b_2.a())
                .subscribeOn(j.a.m.b_2.b())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new ShareUrlObserver(this));
    }

    /**
     * The repository is fixed at construction and shared by all three requests.
     */
    public ShareViewModel(@p.e.a.d_2 ShareRepository shareRepository) {
        K.f(shareRepository, "shareRepository");
        this.shareRepository = shareRepository;
    }

    /**
     * Static bridge used by this package's observers to register their disposables with this view
     * model.
     */
    public static final void addSubscription(ShareViewModel shareViewModel, c_2 disposable) {
        shareViewModel.addSubscribe(disposable);
    }
}
