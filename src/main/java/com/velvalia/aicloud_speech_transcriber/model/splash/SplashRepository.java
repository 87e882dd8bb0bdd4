package com.velvalia.aicloud_speech_transcriber.model.splash;

import io.reactivex.Observable;

/**
 * 启动页数据仓库：版本查询走网络，其余读写本地
 */
public final class SplashRepository {
    /**
     * Only the version query goes to the network. Every other method here forwards to
     * SplashLocalDataSource.
     */
    public final SplashHttpDataSource httpDataSource;
    public final SplashLocalDataSource localDataSource;

    public SplashRepository(SplashHttpDataSource httpDataSource, SplashLocalDataSource localDataSource) {
        this.httpDataSource = httpDataSource;
        this.localDataSource = localDataSource;
    }

    /**
     * This returns a cold Observable that sends nothing until subscribed. This class does not
     * store the result; callers use the save methods.
     */
    public final Observable<LastestAppInfo> getLastestAppInfo(String appVersion, int appVersionCode) {
        return httpDataSource.getLastestAppInfo(appVersion, appVersionCode);
    }

    public final int getAgreePrivacyVersionCode() {
        return localDataSource.getAgreePrivacyVersionCode();
    }

    public final void saveAgreePrivacyVersionCode(int code) {
        localDataSource.saveAgreePrivacyVersionCode(code);
    }

    public final int getAppPermissionTipVersionCode() {
        return localDataSource.getAppPermissionTipVersionCode();
    }

    public final void saveAppPermissionTipVersionCode(int code) {
        localDataSource.saveAppPermissionTipVersionCode(code);
    }

    /**
     * The getters return the local copy only; they never ask the server.
     */
    public final int getForceUpdate() {
        return localDataSource.getForceUpdate();
    }

    public final void saveForceUpdate(int forceUpdate) {
        localDataSource.saveForceUpdate(forceUpdate);
    }

    public final String getForceUpdateUrl() {
        return localDataSource.getForceUpdateUrl();
    }

    public final void saveForceUpdateUrl(String url) {
        localDataSource.saveForceUpdateUrl(url);
    }

    /**
     * This returns the long last saved, or 0L, and this class sets no unit for it.
     */
    public final long getRequetLastestAppVerisonInfoTime() {
        return localDataSource.getRequetLastestAppVerisonInfoTime();
    }

    public final void saveRequetLastestAppVerisonInfoTime(long time) {
        localDataSource.saveRequetLastestAppVerisonInfoTime(time);
    }

    public final int getLastestAppVerisonCode() {
        return localDataSource.getLastestAppVerisonCode();
    }

    public final void saveLastestAppVerisonCode(int code) {
        localDataSource.saveLastestAppVerisonCode(code);
    }

    /**
     * This is -1 when nothing was saved yet.
     */
    public final int getLastCheckForceUpdateRequestVerisonCode() {
        return localDataSource.getLastCheckForceUpdateRequestVerisonCode();
    }

    public final void saveLastCheckForceUpdateRequestVerisonCode(int code) {
        localDataSource.saveLastCheckForceUpdateRequestVerisonCode(code);
    }
}
