/*
 * Backs the splash screen. Pairs of getters and savers pass straight through to SplashRepository
 * for stored values such as the permission tip and privacy agreement versions, the force-update
 * flag and URL, the latest version code and the time of the last version request.
 * requestLatestAppInfo starts a network request that runs on io and is observed on the main
 * thread. The request passes through ApiTransformer and reports to LatestAppInfoObserver, which
 * posts Subscribe, Success or Error on latestAppInfoLiveData.
 */
package app.viewmodel;

import app.net.response.ResponseTransformers;
import app.ui.base.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.splash.LastestAppInfo;
import com.velvalia.aicloud_speech_transcriber.model.splash.SplashRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SplashViewModel extends BaseViewModel {
    public final SplashRepository splashRepository;

    /**
     * Starts with no value, so observers receive nothing until LatestAppInfoObserver posts
     * Subscribe after a request begins.
     */
    @NotNull
    public final MutableLiveData<Result<LastestAppInfo>> latestAppInfoLiveData = new MutableLiveData();

    /**
     * This and the other getter and saver pairs below add no logic; what is stored, and any
     * default value, is decided by SplashRepository.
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

    /**
     * The time is kept as a long, and this view model does not interpret it or compare it with the
     * current time.
     */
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

    public final int getLastCheckForceUpdateRequestVersion() {
        return this.splashRepository.getLastCheckForceUpdateRequestVerisonCode();
    }

    public final void saveLastCheckForceUpdateRequestVersion(int i) {
        this.splashRepository.saveLastCheckForceUpdateRequestVerisonCode(i);
    }

    @NotNull
    public final String getForceUpdateUrl() {
        return this.splashRepository.getForceUpdateUrl();
    }

    /**
     * A null URL throws here, before the repository is touched.
     */
    public final void saveForceUpdateUrl(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "updateUrl");
        this.splashRepository.saveForceUpdateUrl(str);
    }

    @NotNull
    public final MutableLiveData<Result<LastestAppInfo>> getLatestAppInfoLiveData() {
        return this.latestAppInfoLiveData;
    }

    /**
     * appVersion must be non-null, and the int is passed to the repository unchanged. Each call
     * opens a new subscription, which LatestAppInfoObserver registers through addSubscription.
     */
    public final void requestLatestAppInfo(@NotNull String str, int i) {
        Intrinsics.checkParameterIsNotNull(str, "appVersion");
        // subscribeOn puts the request on io regardless of its position. observeOn moves
        // ApiTransformer's work and the observer callbacks to the main thread.
        this.splashRepository.getLastestAppInfo(str, i)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new LatestAppInfoObserver(this));
    }

    public SplashViewModel(@NotNull SplashRepository splashRepository) {
        Intrinsics.checkParameterIsNotNull(splashRepository, "splashRepository");
        this.splashRepository = splashRepository;
    }

    /**
     * Static bridge to the inherited addSubscribe, used by LatestAppInfoObserver.
     */
    public static final void addSubscription(SplashViewModel splashViewModel, Disposable disposable) {
        splashViewModel.addSubscribe(disposable);
    }
}
