/*
 * Supports the settings screen. It exposes login state and stored version and force-update data
 * from the repository, and it runs two network calls whose outcomes arrive as Result values on
 * LiveData. Logout outcomes are set by LogoutSuccessConsumer and LogoutErrorConsumer.
 * Latest-app-info outcomes are posted by LastestAppInfoObserver, which also registers its
 * subscription here through addSubscription. The save methods write values back through the
 * repository.
 */
package app.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginOutRequestBean;
import com.velvalia.aicloud_speech_transcriber.model.data.personalcenter.SettingRepository;
import com.velvalia.aicloud_speech_transcriber.model.data.settting.AppVersionBean;
import com.velvalia.aicloud_speech_transcriber.model.data.settting.LogoutResBean;
import com.velvalia.aicloud_speech_transcriber.model.splash.LastestAppInfo;

import app.ui.base.BaseViewModel;
import app.net.response.ResponseTransformers.ApiTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public final class SettingViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<Result<LastestAppInfo>> lastestAppInfoResult = new MutableLiveData();
    /**
     * This field is not final because setLogoutResult can replace the LiveData. Observers attached
     * to the old instance then stop receiving logout results.
     */
    @NotNull
    public MutableLiveData<Result<LogoutResBean>> logoutResult = new MutableLiveData();
    public final SettingRepository repository;

    public SettingViewModel(@NotNull SettingRepository settingRepository) {
        this.repository = settingRepository;
    }

    // Lets the observer register its subscription with this view model
    public static final void addSubscription(SettingViewModel viewModel, Disposable disposable) {
        viewModel.addSubscribe(disposable);
    }

    @NotNull
    public final String getForceUpdateUrl() {
        return this.repository.getForceUpdateUrl();
    }

    @NotNull
    public final MutableLiveData<Result<LastestAppInfo>> getLastestAppInfoResult() {
        return this.lastestAppInfoResult;
    }

    public final int getLastestAppVersionCode() {
        return this.repository.getLastestAppVerisonCode();
    }

    @NotNull
    public final String getLastestAppVersion() {
        return this.repository.getLastestAppVerison();
    }

    @NotNull
    public final MutableLiveData<Result<LogoutResBean>> getLogoutResult() {
        return this.logoutResult;
    }

    public final void setLogoutResult(@NotNull MutableLiveData<Result<LogoutResBean>> logoutResult) {
        this.logoutResult = logoutResult;
    }

    public final boolean isLogin() {
        return this.repository.isLogin();
    }

    public final void logout(@NotNull LoginOutRequestBean loginOutRequestBean) {
        // subscribeOn runs the request on the io scheduler, and observeOn targets the main thread.
        // The consumers use setValue, which needs the main thread. The disposable is tracked with
        // addSubscribe.
        Disposable subscribe = this.repository.logout(loginOutRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(new ApiTransformer()).subscribe(new LogoutSuccessConsumer(this), new LogoutErrorConsumer(this));
        addSubscribe(subscribe);
    }

    public final void fetchLastestAppInfo(@NotNull String appVersion, int versionCode) {
        // subscribe(Observer) returns nothing to track here. LastestAppInfoObserver registers the
        // disposable itself in onSubscribe and posts each Result.
        this.repository.getLastestAppInfo(appVersion, versionCode).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(new ApiTransformer()).subscribe(new LastestAppInfoObserver(this));
    }

    public final void saveLastestAppVersionCode(@NotNull AppVersionBean lastestAppVerison) {
        this.repository.saveLastestAppVerisonCode(lastestAppVerison);
    }

    public final void saveForceUpdate(int forceUpdate) {
        this.repository.saveForceUpdate(forceUpdate);
    }

    public final void saveForceUpdateUrl(@NotNull String updateUrl) {
        this.repository.saveForceUpdateUrl(updateUrl);
    }
}
