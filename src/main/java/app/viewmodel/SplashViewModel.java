package app.viewmodel;

import app.net.response.ResponseTransformers;
import app.ui.base.BaseViewModel;
import c.v.da;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.splash.LastestAppInfo;
import com.velvalia.aicloud_speech_transcriber.model.splash.SplashRepository;
import j.a.c.c_2;
import k.l.b.K;

/**
 * Pass-through to SplashRepository for stored launch settings, plus one request for the latest app
 * info.
 */
public final class SplashViewModel extends BaseViewModel {
    public final SplashRepository splashRepository;

    @p.e.a.d_2
    public final da<Result<LastestAppInfo>> latestAppInfoLiveData = new da();

    /**
     * This class keeps no copies: every getter reads from the repository and every saver writes to
     * it, in pairs over the same stored value.
     */
    public final int getAppPermissionTipVersion() {
        return this.splashRepository.getAppPermissionTipVersionCode();
    }

    public final void saveAppPermissionTipVersion(int i) {
        this.splashRepository.saveAppPermissionTipVersionCode(i);
    }

    public final int getForceUpdate() {
        return this.splashRepository.getForceUpdate();
    }

    public final void saveForceUpdate(int i) {
        this.splashRepository.saveForceUpdate(i);
    }

    public final int getAgreePrivacyVersion() {
        return this.splashRepository.getAgreePrivacyVersionCode();
    }

    public final void saveAgreePrivacyVersion(int i) {
        this.splashRepository.saveAgreePrivacyVersionCode(i);
    }

    public final long getRequestLatestAppVersionInfoTime() {
        return this.splashRepository.getRequetLastestAppVerisonInfoTime();
    }

    public final void saveRequestLatestAppVersionInfoTime(long j) {
        this.splashRepository.saveRequetLastestAppVerisonInfoTime(j);
    }

    public final int getLatestAppVersion() {
        return this.splashRepository.getLastestAppVerisonCode();
    }

    public final void saveLatestAppVersion(int i) {
        this.splashRepository.saveLastestAppVerisonCode(i);
    }

    /**
     * Pairs with saveLastCheckForceUpdateRequestVersion. It is stored separately from
     * getLatestAppVersion and getForceUpdate.
     */
    public final int getLastCheckForceUpdateRequestVersion() {
        return this.splashRepository.getLastCheckForceUpdateRequestVerisonCode();
    }

    public final void saveLastCheckForceUpdateRequestVersion(int i) {
        this.splashRepository.saveLastCheckForceUpdateRequestVerisonCode(i);
    }

    @p.e.a.d_2
    public final String getForceUpdateUrl() {
        return this.splashRepository.getForceUpdateUrl();
    }

    public final void saveForceUpdateUrl(@p.e.a.d_2 String str) {
        K.f(str, "updateUrl");
        this.splashRepository.saveForceUpdateUrl(str);
    }

    @p.e.a.d_2
    public final da<Result<LastestAppInfo>> getLatestAppInfoLiveData() {
        return this.latestAppInfoLiveData;
    }

    /**
     * Each call starts a new request. LatestAppInfoObserver posts Subscribe, then Success or
     * Error, on latestAppInfoLiveData.
     */
    public final void requestLatestAppInfo(@p.e.a.d_2 String str, int i) {
        K.f(str, "appVersion");
        this.splashRepository.getLastestAppInfo(str, i)
                .observeOn(j.a.a.b.b_2.a())
                .subscribeOn(j.a.m.b_2.b())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new LatestAppInfoObserver(this));
    }

    public SplashViewModel(@p.e.a.d_2 SplashRepository splashRepository) {
        K.f(splashRepository, "splashRepository");
        this.splashRepository = splashRepository;
    }

    /**
     * Static bridge used by LatestAppInfoObserver to register its disposable with this view model.
     */
    public static final void addSubscription(SplashViewModel splashViewModel, c_2 disposable) {
        splashViewModel.addSubscribe(disposable);
    }
}
