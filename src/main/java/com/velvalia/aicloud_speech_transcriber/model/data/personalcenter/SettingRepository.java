package com.velvalia.aicloud_speech_transcriber.model.data.personalcenter;

import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginOutRequestBean;
import com.velvalia.aicloud_speech_transcriber.model.data.settting.AppVersionBean;
import com.velvalia.aicloud_speech_transcriber.model.data.settting.LogoutResBean;
import com.velvalia.aicloud_speech_transcriber.model.splash.LastestAppInfo;
import io.reactivex.Observable;

/** 设置界面仓库，转交给 SettingDataSource */
public final class SettingRepository {
    /**
     * Method names keep the Lastest and Verison spelling used by SettingDataSource, so search with
     * that spelling.
     */
    public final SettingDataSource dataSource;

    public SettingRepository(SettingDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public final boolean isLogin() {
        return dataSource.isLogin();
    }

    public final int getLastestAppVerisonCode() {
        return dataSource.getLastestAppVerisonCode();
    }

    public final String getLastestAppVerison() {
        return dataSource.getLastestAppVerison();
    }

    public final String getForceUpdateUrl() {
        return dataSource.getForceUpdateUrl();
    }

    public final void saveForceUpdateUrl(String updateUrl) {
        dataSource.saveForceUpdateUrl(updateUrl);
    }

    /**
     * Takes the whole AppVersionBean, so the version name and code arrive together.
     */
    public final void saveLastestAppVerisonCode(AppVersionBean lastestAppVerison) {
        dataSource.saveLastestAppVerisonCode(lastestAppVerison);
    }

    public final void saveForceUpdate(int forceUpdate) {
        dataSource.saveForceUpdate(forceUpdate);
    }

    /**
     * The body is empty; the token travels in the x-token header, as LoginOutRequestBean notes.
     */
    public final Observable<LogoutResBean> logout(LoginOutRequestBean loginOutRequestBean) {
        return dataSource.logout(loginOutRequestBean);
    }

    public final Observable<LastestAppInfo> getLastestAppInfo(String appVersion, int appVersionCode) {
        return dataSource.getLastestAppInfo(appVersion, appVersionCode);
    }
}
