package com.velvalia.aicloud_speech_transcriber.model.data.settting;

/**
 * 最新版本号及版本名
 */
public final class AppVersionBean {
    public final String appVersion;
    /**
     * Both fields are final, so recording another version means building a new bean.
     */
    public final int appVersionCode;

    public AppVersionBean(String appVersion, int appVersionCode) {
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }
}
